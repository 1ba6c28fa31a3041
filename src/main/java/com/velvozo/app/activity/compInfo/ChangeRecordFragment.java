/*
 * Tab version of the change-record list, which waits to load until the fragment is both created
 * and visible. onCreateView inflates the page once and sets isPrepare. lazyLoad is also gated by
 * BaseFragment's visibility flag; it binds the views, makes a handler, asks for page 1 of "modify"
 * and then attaches the pull listener. Each pull from the bottom requests the following page, and
 * onGetDetailCompleted sends every reply to the error, empty or list state. isLoaded becomes true
 * only on a usable reply, so a failed or empty first page is loaded again the next time the tab is
 * shown.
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
import com.velvozo.app.adapter.ChangeRecordAdapter;
import com.velvozo.app.bean.compinfo.CrOrgRegisterModifyBean;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.widget.MListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

public class ChangeRecordFragment extends BaseFragment implements OrgDetailInfoHandler.UICallback {

	private Context mContext;
	
	private View layoutNetworkError;
	private View layoutNoContent;
	private PullToRefreshScrollView refreshView;
	
	private MListView listview;
	private View layoutCount;
	private TextView tvCount;
	private ChangeRecordAdapter adapter;

	private OrgDetailInfoHandler mHandler;
	
	/**
	 * Page last requested. It starts at 1 and steps back after a failed later page.
	 */
	private int pageIndex = 1;
	private int moreData = 1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mainView == null) {
			// Inflated without a parent, so layout parameters on the layout's root element are not
			// applied.
			mainView = inflater.inflate(R.layout.fragment_change_record, null);
			layoutCount = inflater.inflate(R.layout.common_search_count, null);
			
			isPrepare = true;
			lazyLoad();
		}
		
		// The cached view is removed from any earlier parent before it is returned again.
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
			initView(mainView);
			
			mHandler = new OrgDetailInfoHandler(mContext, this);
			
			Alert.showWaiting(mContext);
			mHandler.onGetDetailInfo(1, "modify");
			
			// The listener reads mHandler only when a pull happens, so attaching it after the
			// first request still finds the handler set.
			initEvent();
		}
	}

	private void initView(View view) {
		refreshView = (PullToRefreshScrollView) view.findViewById(R.id.refresh_view);
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		tvCount = (TextView) layoutCount.findViewById(R.id.tv_count);
		
		listview = (MListView) view.findViewById(R.id.listview);
		listview.setDivider(null);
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
				pageIndex = pageIndex + 1;
				mHandler.onGetDetailInfo(pageIndex, "modify");
			}
		});
	}
	
	@Override
	public void onGetDetailCompleted(OrgDetailOut result) {
		// Both the waiting dialog and the pull spinner close before the reply is examined.
		Alert.hideWaiting(mContext);
		refreshView.onRefreshComplete();
		if (result == null && pageIndex == 1) {
			layoutNetworkError.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else if (result == null && pageIndex > 1) {
			pageIndex = pageIndex - 1;
			Alert.showMessage(mContext, R.string.net_no_response);
		} else if (result.getT_cr_org_register_modify_count() == 0 && pageIndex == 1) {
			layoutNoContent.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else {
			// Clearing both fallback layouts lets a successful reply replace an earlier error or
			// empty state.
			layoutNoContent.setVisibility(View.GONE);
			layoutNetworkError.setVisibility(View.GONE);
			refreshView.setVisibility(View.VISIBLE);
			
			isLoaded = true;
			moreData = result.getMore_data();
			// Once the reply reports no more data, pulling is disabled for this view.
			if (moreData == 0) {
				refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
			if (pageIndex == 1) {
				String messge = getIString(R.string.txt_string_sum) + result.getT_cr_org_register_modify_count()
								+ getIString(R.string.txt_modified_count);
				// end is the digit count plus one: 120 records give end 4, coloring indices 1 to
				// 3.
				int end = String.valueOf(result.getT_cr_org_register_modify_count()).length() + 1;
				setMultiStyleValue(messge, 1, end, tvCount);
			}
			
			List<CrOrgRegisterModifyBean> list = result.getT_cr_org_register_modify();
			if (adapter == null) {
				adapter = new ChangeRecordAdapter(mContext, list);
				listview.setAdapter(adapter);
			} else {
				// Only page 1 swaps in a fresh list; later pages extend the existing one.
				if (pageIndex == 1) {
					adapter.setObjects(list);
				} else {
					adapter.appendList(list);
				}
			}
		}
	}
}
