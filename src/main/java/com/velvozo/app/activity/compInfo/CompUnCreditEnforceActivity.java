/*
 * Shows a company's dishonest-enforcement records, loaded page by page through a pull at the
 * bottom of a scroll view around the list. initView removes the list dividers, adds a count header
 * and requests page 1 of the "uncredit" section. Each pull asks for the next page.
 * onGetDetailCompleted shows the error view or the empty view, or it writes the count on page 1
 * and fills or extends the adapter. pageIndex and the adapter are shared between the pull listener
 * and the callback, and no item click handling is registered.
 */
package com.velvozo.app.activity.compInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.adapter.CompUncreditEnforceAdapter;
import com.velvozo.app.bean.compinfo.CrOrgUncreditEnforceBean;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

/**
 * 失信被执行Activity
 */

public class CompUnCreditEnforceActivity extends BaseActivity implements
		OrgDetailInfoHandler.UICallback {
	private Context mContext;
	// 请求网络的类
	private OrgDetailInfoHandler mHandler;
	/**
	 * Paging state lives on this container; its mode is switched off once the server reports no
	 * more data.
	 */
	private PullToRefreshScrollView refreshView;
	private ListView listview;
	private View headerView;
	private TextView tvCount;
	private View layoutNoContent;
	private View layoutNetworkError;

	private CompUncreditEnforceAdapter adapter;

	// 页数，默认为一页;是否有更多的数据
	private int pageIndex = 1;
	private int moreData = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comp_uncredit_enforce);

		mContext = this;
		mHandler = new OrgDetailInfoHandler(mContext, this);

		initView();
		initEvent();

	}

	@Override
	protected void initView() {

		setTitle(R.string.title_uncredit_enforce);

		refreshView = (PullToRefreshScrollView) findViewById(R.id.refresh_view);
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		listview = (ListView) findViewById(R.id.listview);

		// A null divider removes the separator lines between rows.
		listview.setDivider(null);

		// 添加head
		headerView = LayoutInflater.from(mContext).inflate(
				R.layout.common_search_count, null);

		// Unlike the sibling pages, the header is added with the one-argument form. With no item
		// click listener in this class, no position arithmetic depends on the header.
		listview.addHeaderView(headerView);

		tvCount = (TextView) headerView.findViewById(R.id.tv_count);

		layoutNoContent = findViewById(R.id.layout_no_content);
		layoutNetworkError = findViewById(R.id.layout_network_error);

		Alert.showWaiting(mContext);

		// 第一页数据，调用网络请求
		mHandler.onGetDetailInfo(1, "uncredit");

		super.initView();
	}

	@Override
	protected void initEvent() {
		refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// The page number is raised first and lowered again by the callback if the reply
				// is null, so failed pages are retried.
				pageIndex = pageIndex + 1;

				mHandler.onGetDetailInfo(pageIndex,
						"uncredit");
			}
		});

		super.initEvent();
	}

	@Override
	public void onGetDetailCompleted(OrgDetailOut result) {
		// Both calls come before the branches, so neither the indicator nor the dialog stays up
		// after a failure.
		refreshView.onRefreshComplete();
		Alert.hideWaiting(mContext);

		// pageIndex never drops below 1, so these null checks cover every null result
		// before the getters below run.
		if (result == null && pageIndex == 1) {
			layoutNetworkError.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else if (result == null && pageIndex > 1) {
			// Example: a failed pull to page 5 puts pageIndex back to 4, and the shown rows are
			// kept.
			pageIndex = pageIndex - 1;
			Alert.showMessage(mContext, R.string.net_no_response);
		} else if (result.getT_cr_org_uncredit_enforce_count() == 0
				&& pageIndex == 1) {
			layoutNoContent.setVisibility(View.VISIBLE);

			refreshView.setVisibility(View.GONE);
		} else {

			moreData = result.getMore_data();

			if (moreData == 0) {
				// The mode is not restored anywhere in this class, so a 0 flag ends loading.
				refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
			}

			if (pageIndex == 1) {
				String messge = getIString(R.string.txt_string_sum)
						+ result.getT_cr_org_uncredit_enforce_count()
						+ getIString(R.string.txt_uncredit_enforce_count);

				// Example: a count of 1024 has four digits, so end is 5 and setMultiStyleValue
				// gets the range 1 to 5.
				int end = String
						.valueOf(result.getT_cr_org_uncredit_enforce_count())
						.length() + 1;
				setMultiStyleValue(messge, 1, end, tvCount);
			}

			List<CrOrgUncreditEnforceBean> list = result
					.getT_cr_org_uncredit_enforce();

			// The adapter is built from the first page with rows; page 1 later replaces its rows
			// and other pages append to them.
			if (adapter == null) {
				adapter = new CompUncreditEnforceAdapter(mContext, list);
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
