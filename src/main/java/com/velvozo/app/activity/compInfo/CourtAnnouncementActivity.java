/*
 * Shows a count header and a paged list for the "notice" category fetched through
 * OrgDetailInfoHandler, which hands each result back to this activity's onGetDetailCompleted.
 * initView asks for page 1 under a waiting dialog, and the pull listener set in initEvent asks for
 * the next page. pageIndex is shared by the listener and the callback, so the callback can tell a
 * first page from a later page and undo a failed request.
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
import com.velvozo.app.adapter.CourtAnnouncementAdapter;
import com.velvozo.app.bean.compinfo.CrOrgLegalNoticeBean;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

/**
 * 法院公告
 */
public class CourtAnnouncementActivity extends BaseActivity implements
		OrgDetailInfoHandler.UICallback {
	private Context mContext;
	private OrgDetailInfoHandler mHandler;
	private PullToRefreshScrollView refreshView;
	private ListView listview;
	private View headerView;
	private CourtAnnouncementAdapter adapter;
	private int pageIndex = 1;
	private int moreData = 1;
	private TextView tvCount;
	private View layoutNoContent, layoutNetworkError;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_court_announcement);
		mContext = this;
		mHandler = new OrgDetailInfoHandler(mContext, this);
		initView();
		initEvent();
	}

	@Override
	protected void initView() {
		setTitle(R.string.title_court_announcement);
		refreshView = (PullToRefreshScrollView) findViewById(R.id.refresh_view);
		// PULL_FROM_END means only a pull past the bottom of the list fires onRefresh, which loads
		// the next page.
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listview = (ListView) findViewById(R.id.listview);
		listview.setDivider(null);
		headerView = LayoutInflater.from(mContext).inflate(
				R.layout.common_search_count, null);
		listview.addHeaderView(headerView, null, false);
		tvCount = (TextView) headerView.findViewById(R.id.tv_count);
		layoutNoContent = findViewById(R.id.layout_no_content);
		layoutNetworkError = findViewById(R.id.layout_network_error);

		Alert.showWaiting(mContext);
		mHandler.onGetDetailInfo(1, "notice");
		super.initView();
	}

	@Override
	protected void initEvent() {
		refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				pageIndex++;
				mHandler.onGetDetailInfo(pageIndex,
						"notice");
			}
		});
		super.initEvent();
	}

	@Override
	public void onGetDetailCompleted(OrgDetailOut result) {
		Alert.hideWaiting(mContext);
		// Ending the refresh indicator before the branches stops it for failures and empty results
		// as well.
		refreshView.onRefreshComplete();
		// pageIndex never drops below 1, so the two null branches catch every null result.
		// From the third branch on, result is non-null.
		if (result == null && pageIndex == 1) {
			layoutNetworkError.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else if (result == null && pageIndex > 1) {
			// Undoes the listener's increment so the next pull asks for the same page again: if
			// page 3 fails, pageIndex goes back to 2 and the retry requests 3.
			pageIndex--;
			Alert.showMessage(mContext, R.string.net_no_response);
		} else if (result.getT_cr_org_legal_notice_count() == 0
				&& pageIndex == 1) {
			layoutNoContent.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else {
			moreData = result.getMore_data();
			if (moreData == 0) {
				// A more_data of 0 turns pulling off, so no page after the last one is requested.
				refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
			if (pageIndex == 1) {
				String messge = getIString(R.string.txt_string_sum)
						+ result.getT_cr_org_legal_notice_count()
						+ getIString(R.string.txt_court_announcement_count);
				// end is the count's digit count plus one: a count of 25 gives "25".length() = 2
				// and end = 3, so the range 1 to 3 covers the number only when the sum prefix
				// string is a single character.
				int end = String.valueOf(
						result.getT_cr_org_legal_notice_count()).length() + 1;
				setMultiStyleValue(messge, 1, end, tvCount);
			}
			List<CrOrgLegalNoticeBean> list = result
					.getT_cr_org_legal_notice();
			// The first successful response creates the adapter; after that a page 1 result
			// replaces its rows and any later page is appended below them.
			if (adapter == null) {
				adapter = new CourtAnnouncementAdapter(mContext, list);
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
