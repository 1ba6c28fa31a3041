/*
 * Shows the shareholders listed in an organization's annual report, in a tab that loads only when
 * needed. onCreateView inflates the page once and sets isPrepare. lazyLoad then runs only if the
 * tab is also visible: it wires the views and asks OrgAnnualReportHandler for the
 * "report_shareholder" section. The reply comes back in onGetAnnualReportCompleted, which chooses
 * the network-error, no-content or list view and fills a count header above the list. isLoaded
 * turns true only after a non-empty reply, so BaseFragment tries again each time the tab is shown
 * until one arrives.
 */
package com.velvozo.app.activity.compInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.adapter.AnnualReportShareHolderAdapter;
import com.velvozo.app.bean.compinfo.CrOrgReportShareholderBean;
import com.velvozo.app.bean.compinfo.OrgAnnualItemOut;
import com.velvozo.app.handler.OrgAnnualReportHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.widget.MListView;

import java.util.List;

public class AnnualReportShareHolderFragment extends BaseFragment implements OrgAnnualReportHandler.UICallback {

	private View layoutNoContent;
	private View layoutNetworkError;
	private ScrollView scrollview;
	
	private MListView listview;
	/**
	 * Count banner, inflated without a parent and added as the list's header in initView.
	 */
	private View layoutCount;
	private TextView tvCount;
	private AnnualReportShareHolderAdapter adapter;
	private Context mContext;
	private OrgAnnualReportHandler mHandler;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is cached in mainView, so the layout, the header and the first load attempt are
		// each made only once per fragment instance.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_annual_report_share_holder, container, false);
			
			layoutCount = inflater.inflate(R.layout.common_search_count, null);
			
			isPrepare = true;
			lazyLoad();
		}
		
		// A cached view may still be attached to the container it was first returned to, and a
		// view can have only one parent, so it is detached here.
		ViewGroup parent = (ViewGroup) mainView.getParent();
        if (parent != null) {
            parent.removeView(mainView);
        }
		
		return mainView;
	}
	
	@Override
	protected void lazyLoad() {
		
		if (isPrepare && isVisible) {
			mContext = getActivity();
			// A new handler is made on every pass, bound to the current activity.
			mHandler = new OrgAnnualReportHandler(mContext, this);
			
			initView(mainView);
			initEvent();
			
			Alert.showWaiting(mContext);
			mHandler.onGetAnnualReport("report_shareholder");
		}
	}
	
	private void initView(View view) {
		listview = (MListView) view.findViewById(R.id.listview);
		listview.setDivider(null);
		
		tvCount = (TextView) layoutCount.findViewById(R.id.tv_count);
		// lazyLoad runs this again after a failed or empty load, and the header goes in once.
		if (listview.getHeaderViewsCount() == 0) {
			listview.addHeaderView(layoutCount);
		}
		
		layoutNoContent = view.findViewById(R.id.layout_no_content);
		layoutNetworkError = view.findViewById(R.id.layout_network_error);
		scrollview = (ScrollView) view.findViewById(R.id.scrollview);
	}
	
	private void initEvent() {
		
	}

	@Override
	public void onGetAnnualReportCompleted(OrgAnnualItemOut result) {
		Alert.hideWaiting(mContext);
		if (result == null) {
			layoutNetworkError.setVisibility(View.VISIBLE);
			scrollview.setVisibility(View.GONE);
		} else {
			layoutNetworkError.setVisibility(View.GONE);
			scrollview.setVisibility(View.VISIBLE);
			
			List<CrOrgReportShareholderBean> list = result.getReport_shareholder();
			
			if (list.size() == 0) {
				layoutNoContent.setVisibility(View.VISIBLE);
				scrollview.setVisibility(View.GONE);
			} else {
				layoutNoContent.setVisibility(View.GONE);
				scrollview.setVisibility(View.VISIBLE);
				
				isLoaded = true;
				// Example: 12 entries give end 3, so characters 1 and 2 turn blue; these are the
				// digits only when the sum prefix is exactly one character long.
				String messge = getIString(R.string.txt_string_sum) + list.size()
								+ getIString(R.string.txt_share_holder_count);
				int end = String.valueOf(list.size()).length() + 1;
				setMultiStyleValue(messge, 1, end, tvCount);
				
				// The adapter is built from the first non-empty reply; later replies leave it as
				// it is.
				if (adapter == null) {
					adapter = new AnnualReportShareHolderAdapter(mContext, list);
					listview.setAdapter(adapter);
				}
			}
		}
	}
}
