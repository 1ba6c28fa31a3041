/*
 * Shows a company's shareholders page by page in a pull-to-load list. onCreate builds an
 * OrgDetailInfoHandler with this activity as its UICallback, initView asks for page 1 of the
 * "equity" section, and each pull from the list's end raises pageIndex and asks for the next page.
 * Every response comes back through onGetDetailCompleted. It shows either the network-error view
 * or the empty view, or it fills the adapter. If a later page comes back null, it lowers pageIndex
 * again. The pull listener and the callback share pageIndex, moreData and the adapter.
 */
package com.velvozo.app.activity.compInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.adapter.CompInvestorAdapter;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.bean.compinfo.Shareholder;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资人
 */

public class CompInvestorActivity extends BaseActivity implements
		OrgDetailInfoHandler.UICallback {
	private Context mContext;
	// 请求网络的类
	private OrgDetailInfoHandler mHandler;
	private PullToRefreshListView listview;
	private View layoutNoContent;
	private View layoutNetworkError;

	private CompInvestorAdapter adapter;

	// 页数，默认为一页;是否有更多的数据
	private int pageIndex = 1;
	/**
	 * Holds the more_data flag of the last response that had rows; 0 disables further loading.
	 */
	private int moreData = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comp_investor);

		mContext = this;
		// The handler has to exist before initView runs, because initView sends the first request
		// through it.
		mHandler = new OrgDetailInfoHandler(mContext, this);

		initView();
		initEvent();
	}

	@Override
	protected void initView() {
		setTitle(R.string.title_investor);

		listview = (PullToRefreshListView) findViewById(R.id.listview);
		// PULL_FROM_END limits the gesture to a pull at the bottom, so onRefresh only ever loads
		// the next page and never reloads page 1.
		listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		layoutNoContent = findViewById(R.id.layout_no_content);
		layoutNetworkError = findViewById(R.id.layout_network_error);

		Alert.showWaiting(mContext);

		// 第一页数据，调用网络请求
		mHandler.onGetDetailInfo(1, "equity");
		
		super.initView();
	}

	@Override
	protected void initEvent() {
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// The page number is raised before the request so the callback sees the page being
				// loaded; a null reply lowers it again, so the next pull retries that same page.
				pageIndex = pageIndex + 1;

				mHandler.onGetDetailInfo(pageIndex, "equity");
			}
		});

		super.initEvent();
	}

	@Override
	public void onGetDetailCompleted(OrgDetailOut result) {
		// Ending the refresh and closing the waiting dialog before branching means both happen on
		// every outcome, failures included.
		listview.onRefreshComplete();
		Alert.hideWaiting(mContext);

		// pageIndex never drops below 1, so these two null checks catch every null result
		// before any getter below runs.
		if (result == null && pageIndex == 1) {
			layoutNetworkError.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
		} else if (result == null && pageIndex > 1) {
			// Example: a pull to page 3 fails, so pageIndex goes from 3 back to 2 and the rows
			// already shown stay as they are.
			pageIndex = pageIndex - 1;
			Alert.showMessage(mContext, R.string.net_no_response);
		} else if (result.getT_cr_org_equity_capital_count() == 0
				&& pageIndex == 1) {
			// A zero count only counts as empty on page 1; on a later page it falls through to the
			// else branch like any other page.
			layoutNoContent.setVisibility(View.VISIBLE);

			listview.setVisibility(View.GONE);
		} else {

			moreData = result.getMore_data();

			if (moreData == 0) {
				// Nothing in this class switches the mode back on, so no further pages are
				// requested after this.
				listview.setMode(PullToRefreshBase.Mode.DISABLED);
			}

			List<Shareholder> list = result.getT_cr_org_equity_capital();

			// Only page 1 fills headerList; on later pages it stays empty and only list is used.
			List<Shareholder> headerList = new ArrayList<Shareholder>();
			// 如果是第一页数据
			if (pageIndex == 1) {
				// 第一项为表头占位
				headerList.add(new Shareholder());

				// Example: a first page of 10 shareholders gives the adapter 11 rows, with the
				// blank one at index 0.
				headerList.addAll(list);
			}

			if (adapter == null) {
				// Besides the rows, the adapter also gets the total count from the response.
				adapter = new CompInvestorAdapter(mContext, headerList,
						result.getT_cr_org_equity_capital_count());
				listview.setAdapter(adapter);
			} else {
				if (pageIndex == 1) {
					adapter.setObjects(headerList);
				} else {
					// Later pages are appended without a placeholder, so only the first row of the
					// whole list is the blank one.
					adapter.appendList(list);
				}
			}

		}
	}

}
