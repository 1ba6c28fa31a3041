/*
 * Pages through an organization's branch units in a pull-up list, loading the first page once the
 * tab is created and visible. lazyLoad binds the views and requests page 1 of "adjunctive" from
 * OrgDetailInfoHandler. Each pull from the end raises pageIndex and asks for the next page.
 * onGetDetailCompleted handles every reply: for page 1 it can show the error or empty layout, it
 * rolls pageIndex back when a later page fails, and otherwise it updates the total header and the
 * list. The more_data flag in the reply decides whether pulling stays enabled.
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
import com.velvozo.app.adapter.CompBranchAdapter;
import com.velvozo.app.bean.compinfo.CrOrgAdjunctiveUnitBean;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.widget.MListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

public class BranchFragment extends BaseFragment implements OrgDetailInfoHandler.UICallback {

	private View layoutNetworkError;
	private View layoutNoContent;
	private PullToRefreshScrollView refreshView;
	
	private MListView listview;
	private View layoutCount;
	private TextView tvCount;

	private CompBranchAdapter adapter;
	private OrgDetailInfoHandler mHandler;
	private Context mContext;
	
	/**
	 * 1-based number of the page last requested. It drops back only after a later page fails, so
	 * it never goes below 1.
	 */
	private int pageIndex = 1;
	/**
	 * More-data flag from the last good reply; 0 disables pulling.
	 */
	private int moreData;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_branch, container, false);
			
			layoutCount = inflater.inflate(R.layout.layout_brance_count, null);
			
			isPrepare = true;
			lazyLoad();
		}
		
		ViewGroup parent = (ViewGroup) mainView.getParent();
        if (parent != null) {
            parent.removeView(mainView);
        }
		
		return mainView;
	}
	
	@Override
	protected void lazyLoad() {
		if (isPrepare && isVisible) {
			moreData = 1;
			mContext = getActivity();
			mHandler = new OrgDetailInfoHandler(mContext, this);
			
			initView(mainView);
			initEvent();
			
			Alert.showWaiting(mContext);
			mHandler.onGetDetailInfo(1, "adjunctive");
		}
	}
	
	private void initView(View view) {
		refreshView = (PullToRefreshScrollView) view.findViewById(R.id.refresh_view);
		// Pulling up from the bottom is the only gesture, and it fetches the next page.
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		
		listview = (MListView) view.findViewById(R.id.listview);
		
		tvCount = (TextView) layoutCount.findViewById(R.id.tv_count);
		layoutNoContent = view.findViewById(R.id.layout_no_content);
		layoutNetworkError = view.findViewById(R.id.layout_network_error);
		
		// lazyLoad runs this again after a failed or empty load, and the header goes in once.
		if (listview.getHeaderViewsCount() == 0) {
			listview.addHeaderView(layoutCount);
		}
	}
	
	private void initEvent() {
		refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// The page number moves forward before the reply arrives. onGetDetailCompleted
				// undoes this if the page fails, so the next pull asks for the same page again.
				pageIndex = pageIndex + 1;
				mHandler.onGetDetailInfo(pageIndex, "adjunctive");
			}
		});
	}

	@Override
	public void onGetDetailCompleted(OrgDetailOut result) {
		// The pull spinner is closed first, on every outcome.
		refreshView.onRefreshComplete();
		Alert.hideWaiting(mContext);
		if (result == null && pageIndex == 1) {
			layoutNetworkError.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else if (result == null && pageIndex > 1) {
			pageIndex = pageIndex - 1;
			Alert.showMessage(mContext, R.string.net_no_response);
		} else if (result.getT_cr_org_adjunctive_unit_count() == 0 && pageIndex == 1) {
			layoutNoContent.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else {
			layoutNoContent.setVisibility(View.GONE);
			layoutNetworkError.setVisibility(View.GONE);
			refreshView.setVisibility(View.VISIBLE);
			
			isLoaded = true;
			moreData = result.getMore_data();
			if (moreData == 0) {
				refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
			if (pageIndex == 1) {
				String messge = getIString(R.string.txt_string_sum) + result.getT_cr_org_adjunctive_unit_count()
								+ getIString(R.string.txt_branch_count);
				// The header shows the total reported in the reply, not the size of this page: a
				// total of 37 gives end 3 and colors indices 1 and 2.
				int end = String.valueOf(result.getT_cr_org_adjunctive_unit_count()).length() + 1;
				setMultiStyleValue(messge, 1, end, tvCount);
			}
			
			List<CrOrgAdjunctiveUnitBean> list = result.getT_cr_org_adjunctive_unit();
			if (adapter == null) {
				adapter = new CompBranchAdapter(mContext, list);
				listview.setAdapter(adapter);
			} else {
				// Page 1 replaces the adapter's rows; later pages are added after them.
				if (pageIndex == 1) {
					adapter.setObjects(list);
				} else {
					adapter.appendList(list);
				}
			}
		}
	}

}
