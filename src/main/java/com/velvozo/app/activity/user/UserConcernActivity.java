/*
 * Shows a paged list of the companies the user follows, with pull-to-refresh at both ends.
 * initView shows a waiting dialog and requests page 1. The refresh listener either resets
 * pageIndex to 1 or advances it, then asks UserConcernHandler for that page. onGetConcernCompleted
 * reads the same pageIndex to choose between an error layout, an empty layout, replacing the rows
 * or appending them. Tapping a row opens CompanyInfoActivity with that row's mbid under
 * "extra_id".
 */
package com.velvozo.app.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.velvozo.app.R;
import com.velvozo.app.activity.CompanyInfoActivity;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.adapter.UserConcernAdapter;
import com.velvozo.app.bean.user.GetConcernOut;
import com.velvozo.app.bean.user.UserConcernBean;
import com.velvozo.app.handler.UserConcernHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.widget.MListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

/**
 * 用户关注
 */
public class UserConcernActivity extends BaseActivity implements
		UserConcernHandler.UICallback {

	private Context mContext;
	private UserConcernHandler mHandler;

	private View layoutNetworkError;
	private View layoutNoItem;
	private PullToRefreshScrollView refreshView;
	private UserConcernAdapter adapter;
	private MListView listview;

	/**
	 * One-based page of the latest request, shared by the refresh listener and the completion
	 * callback.
	 */
	private int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_concern);
		mContext = this;
		mHandler = new UserConcernHandler(mContext);
		initView();
		initEvent();
	}

	@Override
	protected void initView() {
		setTitle(R.string.title_my_concern);
		refreshView = (PullToRefreshScrollView) findViewById(R.id.refresh_view);
		// BOTH enables a pull from the top to reload and a pull from the bottom for the next page;
		// onRefresh tells them apart by the current mode.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		listview = (MListView) findViewById(R.id.listview);
		layoutNetworkError = findViewById(R.id.layout_network_error);
		layoutNoItem = findViewById(R.id.layout_no_content);
		Alert.showWaiting(mContext);
		// The first load is sent before initEvent attaches listeners, so it always asks for page
		// 1.
		mHandler.onGetConcern(pageIndex);
		super.initView();
	}

	@Override
	protected void initEvent() {
		refreshView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
							pageIndex = 1;
							mHandler.onGetConcern(pageIndex);
						} else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
							// Advanced before the request so the callback knows which page it is
							// handling; for example, on page 2 a pull from the end asks for page
							// 3, and a null result turns it back to 2.
							pageIndex++;
							mHandler.onGetConcern(pageIndex);
						}

					}
				});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Rows exist only after a non-empty page has created the adapter, so the adapter
				// is set whenever a row can be clicked.
				UserConcernBean bean = adapter.getItem(position);
				Intent intent = new Intent(mContext, CompanyInfoActivity.class);
				intent.putExtra("extra_id", bean.getMbid());
				startActivity(intent);
			}
		});
		super.initEvent();
	}

	@Override
	public void onGetConcernCompleted(GetConcernOut result) {
		Alert.hideWaiting(mContext);
		// The pull indicator is stopped whatever the outcome, so that the next pull can start.
		refreshView.onRefreshComplete();
		// A null result is treated as a failed request. On a later page the rows stay and the next
		// pull asks for that page again; on page 1 the list is hidden and the network error layout
		// is shown instead.
		if (result == null && pageIndex > 1) {
			pageIndex--;
			Alert.showMessage(mContext, R.string.net_no_response);
		} else if (result == null) {
			layoutNetworkError.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else {
			List<UserConcernBean> list = result.getCons();
			// A null or empty list is handled by page. On page 1 the empty layout replaces the
			// list. On a later page only a "load over" message is shown, and the rows already
			// loaded stay.
			if (list == null && pageIndex == 1) {
				layoutNoItem.setVisibility(View.VISIBLE);
				refreshView.setVisibility(View.GONE);
			} else if (list == null && pageIndex > 1) {
				Alert.showMessage(mContext, R.string.txt_load_over);
			} else if (list.size() == 0 && pageIndex == 1) {
				layoutNoItem.setVisibility(View.VISIBLE);
				refreshView.setVisibility(View.GONE);
			} else if (list.size() == 0 && pageIndex > 1) {
				Alert.showMessage(mContext, R.string.txt_load_over);
			} else if (adapter == null) {
				adapter = new UserConcernAdapter(mContext, list);
				listview.setAdapter(adapter);
			} else if (pageIndex == 1) {
				adapter.setObjects(list);
			} else {
				adapter.appendList(list);
			}
		}
	}
}
