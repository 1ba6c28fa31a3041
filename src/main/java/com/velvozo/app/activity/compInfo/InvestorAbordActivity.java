/*
 * Lists the "outbound" category from OrgDetailInfoHandler a page at a time, with a total-count
 * header above the rows. Page 1 is requested from initView while a waiting dialog shows, and each
 * bottom pull requests pageIndex + 1. onGetDetailCompleted receives every response and uses
 * pageIndex to choose between the error screen, a retry message, the empty screen, or filling the
 * adapter.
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
import com.velvozo.app.adapter.InvestorAbordAdapter;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.bean.compinfo.OrgOutboundInvestmentBean;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

/**
 * 对外投资
 */
public class InvestorAbordActivity extends BaseActivity implements
		OrgDetailInfoHandler.UICallback {
	private Context mContext;
	private OrgDetailInfoHandler mHandler;
	private PullToRefreshScrollView refreshView;
	private ListView listview;
	private View headerView;
	private InvestorAbordAdapter adapter;
	/**
	 * Last page requested; it only rises in the pull listener and only falls back when a later
	 * page returns null, so it stays at 1 or above.
	 */
	private int pageIndex = 1;
	private int moreData = 1;
	private TextView tvCount;
	private View layoutNoContent, layoutNetworkError;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investor_abord);
		mContext = this;
		mHandler = new OrgDetailInfoHandler(mContext, this);
		initView();
		initEvent();
	}

	@Override
	protected void initView() {
		setTitle(R.string.title_investor_abord);
		refreshView = (PullToRefreshScrollView) findViewById(R.id.refresh_view);
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listview = (ListView) findViewById(R.id.listview);
		headerView = LayoutInflater.from(mContext).inflate(
				R.layout.common_search_count, null);
		// isSelectable is false, so the count header is not treated as a selectable row.
		listview.addHeaderView(headerView, null, false);
		tvCount = (TextView) headerView.findViewById(R.id.tv_count);
		layoutNoContent = findViewById(R.id.layout_no_content);
		layoutNetworkError = findViewById(R.id.layout_network_error);

		Alert.showWaiting(mContext);
		mHandler.onGetDetailInfo(1, "outbound");
		super.initView();
	}

	@Override
	protected void initEvent() {
		refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				pageIndex++;
				mHandler.onGetDetailInfo(pageIndex,
						"outbound");
			}
		});
		super.initEvent();
	}

	@Override
	public void onGetDetailCompleted(OrgDetailOut result) {
		refreshView.onRefreshComplete();
		// The waiting dialog was only shown for the first request, and closing it here covers
		// every branch below.
		Alert.hideWaiting(mContext);
		if (result == null && pageIndex == 1) {
			layoutNetworkError.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else if (result == null && pageIndex > 1) {
			// Rolling back lets the user pull again for the page that failed instead of skipping
			// it.
			pageIndex--;
			Alert.showMessage(mContext, R.string.net_no_response);
		} else if (result.getOutbound_investment_count() == 0 && pageIndex == 1) {
			layoutNoContent.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else {
			moreData = result.getMore_data();
			// Once the server reports no more data, pulling is disabled for the rest of this
			// activity's life.
			if (moreData == 0) {
				refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
			if (pageIndex == 1) {
				String messge = getIString(R.string.txt_string_sum)
						+ result.getOutbound_investment_count()
						+ getIString(R.string.txt_investor_abord_count);
				// With a count of 7, end is "7".length() + 1 = 2, so characters 1 to 2 get the
				// second style.
				int end = String.valueOf(
						result.getOutbound_investment_count()).length() + 1;
				setMultiStyleValue(messge, 1, end, tvCount);
			}

			List<OrgOutboundInvestmentBean> list = result
					.getOutbound_investment();
			// The first successful page builds the adapter; later pages are appended so earlier
			// rows stay in place.
			if (adapter == null) {
				adapter = new InvestorAbordAdapter(mContext, list);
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
