/*
 * Shows the "abnormity" category from OrgDetailInfoHandler as a paged list with a count header,
 * inside a fragment whose view is inflated once and reused. lazyLoad waits until the fragment is
 * prepared and visible, then binds views, registers the pull listener and requests page 1. Each
 * bottom pull requests pageIndex + 1, and onGetDetailCompleted chooses the error, retry, empty or
 * list state and fills or extends the adapter. The state views are switched back on success, so a
 * later lazyLoad can recover from an error or empty screen.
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
import com.velvozo.app.adapter.CompOperatingAnomaliesAdapter;
import com.velvozo.app.bean.compinfo.CrOrgBusinessAbnormityBean;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.widget.MListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

/**
 * 经营异常
 */
public class OperatingAnomaliesFragment extends BaseFragment implements OrgDetailInfoHandler.UICallback {
	private Context mContext;
	private OrgDetailInfoHandler mHandler;
	private PullToRefreshScrollView refreshView;
	private MListView listview;
	private View layoutCount;
	private TextView tvCount;
	private CompOperatingAnomaliesAdapter adapter;
	private int pageIndex = 1;
	private int moreData = 1;
	private View layoutNoContent;
	private View layoutNetworkError; // 网络或服务器出错
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (null == mainView) {
			mainView = inflater.inflate(R.layout.fragment_operating_anomalies, container, false);
			// The header view is inflated once with mainView, so every later initView call finds
			// this same instance and its tv_count.
			layoutCount = inflater.inflate(R.layout.common_search_count, null);
			isPrepare = true;
			lazyLoad();
		}
		// The cached view may still belong to an earlier container; Android does not allow a view
		// with a parent to be added again, so it is removed first.
		ViewGroup parent = (ViewGroup) mainView.getParent();
		if (parent != null) {
			parent.removeView(mainView);
		}
		return mainView;
	}
	
	@Override
	protected void lazyLoad() {
		if (!isPrepare || !isVisible) {
			return;
		}
		mContext = getActivity();
		// Resetting moreData marks paging as open again before a fresh page 1 request.
		moreData = 1;
		mHandler = new OrgDetailInfoHandler(mContext, this);
		initView(mainView);
		initEvent();
		Alert.showWaiting(mContext);
		mHandler.onGetDetailInfo(1, "abnormity");
	}

	private void initView(View view) {
		refreshView = (PullToRefreshScrollView) view.findViewById(R.id.refresh_view);
		// Pulling from the bottom end is the only gesture that loads another page.
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listview = (MListView) view.findViewById(R.id.listview);
		tvCount = (TextView) layoutCount.findViewById(R.id.tv_count);
		// This is added with the plain addHeaderView, so the header row stays selectable like a
		// list item.
		// lazyLoad runs this again after a failed or empty load, and the header goes in once.
		if (listview.getHeaderViewsCount() == 0) {
			listview.addHeaderView(layoutCount);
		}
		layoutNoContent = view.findViewById(R.id.layout_no_content);
		layoutNetworkError = view.findViewById(R.id.layout_network_error);
	}

	private void initEvent() {
		refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// The page number is raised before the request so the callback sees which page the
				// result belongs to.
				pageIndex++;
				mHandler.onGetDetailInfo(pageIndex, "abnormity");
			}
		});
	}
	
	@Override
	public void onGetDetailCompleted(OrgDetailOut result) {
		refreshView.onRefreshComplete();
		Alert.hideWaiting(mContext);
		// pageIndex never drops below 1, so the null branches catch every null. The count
		// getter below always has a result.
		if (result == null && pageIndex == 1) {
			layoutNetworkError.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else if (result == null && pageIndex > 1) {
			// Stepping back makes the next pull retry the page that failed: a failed page 2 resets
			// pageIndex to 1, and the retry asks for 2 again.
			pageIndex--;
			Alert.showMessage(mContext, R.string.net_no_response);
		} else if (result.getT_cr_org_business_abnormity_count() == 0
				&& pageIndex == 1) {
			layoutNoContent.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else {
			// The state views are reset on success, so an earlier empty or error state does not
			// stay visible.
			layoutNoContent.setVisibility(View.GONE);
			layoutNetworkError.setVisibility(View.GONE);
			refreshView.setVisibility(View.VISIBLE);
			isLoaded = true;
			moreData = result.getMore_data();
			// A more_data of 0 means this was the last page, so pulling is switched off.
			if (moreData == 0) {
				refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
			if (pageIndex == 1) {
				String messge = getIString(R.string.txt_string_sum)
						+ result.getT_cr_org_business_abnormity_count()
						+ getIString(R.string.txt_anomalies_count);
				// For a count of 3, end is "3".length() + 1 = 2, so the range passed is 1 to 2.
				int end = String.valueOf(
						result.getT_cr_org_business_abnormity_count())
						.length() + 1;
				setMultiStyleValue(messge, 1, end, tvCount);
			}

			List<CrOrgBusinessAbnormityBean> list = result
					.getT_cr_org_business_abnormity();
			// The first success creates the adapter; page 1 later replaces its rows, and higher
			// pages append to them.
			if (adapter == null) {
				adapter = new CompOperatingAnomaliesAdapter(mContext, list);
				listview.setAdapter(adapter);
			} else {
				if (pageIndex == 1) {
					adapter.setObjects(list);
				} else {
					adapter.appendList(list);
				}
			}
		}
	}
}
