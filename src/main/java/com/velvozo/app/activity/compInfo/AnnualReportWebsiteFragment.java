/*
 * Lists the websites recorded in an organization's annual report, loading them only once the tab
 * is both built and shown. onCreateView inflates the layout a single time and sets isPrepare.
 * lazyLoad is also gated by the visibility flag from BaseFragment; it binds the views and requests
 * the "report_website" section from OrgAnnualReportHandler. The reply arrives in
 * onGetAnnualReportCompleted, which picks the error, empty or list state and writes the total into
 * a header row. isLoaded is set only for a non-empty reply, so a failed or empty load is tried
 * again the next time the tab becomes visible.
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
import com.velvozo.app.adapter.AnnualReportWebsiteAdapter;
import com.velvozo.app.bean.compinfo.CrOrgReportWebsiteBean;
import com.velvozo.app.bean.compinfo.OrgAnnualItemOut;
import com.velvozo.app.handler.OrgAnnualReportHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.widget.MListView;

import java.util.List;

public class AnnualReportWebsiteFragment extends BaseFragment implements OrgAnnualReportHandler.UICallback {

	private View layoutNoContent;
	private View layoutNetworkError;
	private ScrollView scrollview;
	
	private MListView listview;
	/**
	 * Header row holding the total, inflated with no parent and reused across reloads.
	 */
	private View layoutCount;
	private TextView tvCount;
	private AnnualReportWebsiteAdapter adapter;
	private Context mContext;
	private OrgAnnualReportHandler mHandler;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating the layout, creating the header and the first lazyLoad happen only while no
		// view is cached; later calls reuse mainView.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_annual_report_website, container, false);
			
			layoutCount = inflater.inflate(R.layout.common_search_count, null);
			
			isPrepare = true;
			lazyLoad();
		}
		
		// The cached view is removed from its old parent so the container can attach it again; a
		// view may have only one parent.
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
			mHandler = new OrgAnnualReportHandler(mContext, this);
			
			initView(mainView);
			initEvent();
			
			// This waiting dialog is closed at the top of onGetAnnualReportCompleted, on both
			// success and failure.
			Alert.showWaiting(mContext);
			mHandler.onGetAnnualReport("report_website");
		}
	}
	
	private void initView(View view) {
		listview = (MListView) view.findViewById(R.id.listview);
		
		tvCount = (TextView) layoutCount.findViewById(R.id.tv_count);
		listview.setDivider(null);
		// lazyLoad runs this again after a failed or empty load, and the header goes in once.
		if (listview.getHeaderViewsCount() == 0) {
			listview.addHeaderView(layoutCount);
		}
		
		scrollview = (ScrollView) view.findViewById(R.id.scrollview);
		layoutNoContent = view.findViewById(R.id.layout_no_content);
		layoutNetworkError = view.findViewById(R.id.layout_network_error);
	}
	
	private void initEvent() {
		
	}

	@Override
	public void onGetAnnualReportCompleted(OrgAnnualItemOut result) {
		Alert.hideWaiting(mContext);
		// A null reply means the request failed, so the error layout replaces the scroll area.
		if (result == null) {
			layoutNetworkError.setVisibility(View.VISIBLE);
			scrollview.setVisibility(View.GONE);
		} else {
			layoutNetworkError.setVisibility(View.GONE);
			scrollview.setVisibility(View.VISIBLE);
			
			List<CrOrgReportWebsiteBean> list = result.getReport_website();
			
			if (list.size() == 0) {
				layoutNoContent.setVisibility(View.VISIBLE);
				scrollview.setVisibility(View.GONE);
				
			} else {
				layoutNoContent.setVisibility(View.GONE);
				scrollview.setVisibility(View.VISIBLE);
				
				isLoaded = true;
				String messge = getIString(R.string.txt_string_sum) + list.size()
								+ getIString(R.string.txt_website_info_count);
				// The highlight starts at index 1 and spans as many characters as the count has
				// digits: 5 sites give end 2, so one character is colored.
				int end = String.valueOf(list.size()).length() + 1;
				setMultiStyleValue(messge, 1, end, tvCount);
				
				// Only the first non-empty reply builds the adapter.
				if (adapter == null) {
					adapter = new AnnualReportWebsiteAdapter(mContext, list);
					listview.setAdapter(adapter);
				}
			}
		}
	}
}
