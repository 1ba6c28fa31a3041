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
import com.velvozo.app.adapter.CompCopyrightAdapter;
import com.velvozo.app.bean.compinfo.CrOrgCopyrightBean;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

/**
 * 软件著作权
 * 
 */
public class CompCopyrightActivity extends BaseActivity implements OrgDetailInfoHandler.UICallback {
	private Context mContext;
	private PullToRefreshScrollView refreshView;
	private View headerView;
	private ListView listview;
	private TextView tvCount;
	private CompCopyrightAdapter adapter;
	private View layoutNoContent;
	private View layoutNetworkError;
	private OrgDetailInfoHandler mHandler;
	/**
	 * 1-based page last requested, put back when a later page fails. It is raised before each
	 * pull-up load and compared in the callback.
	 */
	private int pageIndex = 1;
	/**
	 * No initial value; it is read only in the success branch, right after being set from the
	 * reply.
	 */
	private int moreData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comp_copyright);
		mContext = this;
		mHandler = new OrgDetailInfoHandler(mContext, this);
		initView();
		initEvent();

	}

	@Override
	protected void initView() {
		setTitle(R.string.title_comp_copyright);
		refreshView = (PullToRefreshScrollView) findViewById(R.id.refresh_view);
		// Loading more by pulling at the end is the only gesture; page 1 is never reloaded by
		// pulling.
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listview = (ListView) findViewById(R.id.listview);
		headerView = LayoutInflater.from(mContext).inflate(
				R.layout.common_search_count, null);
		// The count header is not selectable and occupies position 0 ahead of the rows.
		listview.addHeaderView(headerView, null, false);

		tvCount = (TextView) headerView.findViewById(R.id.tv_count);
		layoutNoContent = findViewById(R.id.layout_no_content);
		layoutNetworkError = findViewById(R.id.layout_network_error);

		Alert.showWaiting(mContext);
		// The first request is fixed to page 1, which matches pageIndex's starting value.
		mHandler.onGetDetailInfo(1, "copyright");

		super.initView();
	}

	@Override
	protected void initEvent() {
		refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				pageIndex++;
				mHandler.onGetDetailInfo(pageIndex,
						"copyright");
			}
		});

		super.initEvent();
	}

	@Override
	public void onGetDetailCompleted(OrgDetailOut result) {
		Alert.hideWaiting(mContext);
		refreshView.onRefreshComplete();
		// The null checks come first, and pageIndex is never below 1, so the count getter below
		// never runs on null.
		if (result == null && pageIndex == 1) {// 网络错误
			layoutNetworkError.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else if (result == null && pageIndex > 1) {
			// Step back one page so a failed pull-up is retried on the next pull: a failure at 4
			// leaves 3, and the next pull asks for 4.
			pageIndex--;
			Alert.showMessage(mContext, R.string.net_no_response);
		} else if (result.getT_cr_org_copyright_count() == 0 && pageIndex == 1) {// 无数据
			layoutNoContent.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else {
			moreData = result.getMore_data();
			if (moreData == 0) {
				// Once disabled, pull-up stays off; nothing in this class sets the mode back.
				refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
			}

			if (pageIndex == 1) {
				String messge = getIString(R.string.txt_string_sum)
						+ result.getT_cr_org_copyright_count()
						+ getIString(R.string.txt_comp_copyright_count);
				int end = String
						.valueOf(result.getT_cr_org_copyright_count())
						.length() + 1;

				setMultiStyleValue(messge, 1, end, tvCount);
			}

			List<CrOrgCopyrightBean> list = result.getT_cr_org_copyright();
			// The first successful reply creates the adapter. A later page-1 reply replaces the
			// rows, and any other page is appended.
			if (adapter == null) {
				adapter = new CompCopyrightAdapter(mContext, list);
				listview.setAdapter(adapter);
			} else if (pageIndex == 1) {
				adapter.setObjects(list);
			} else {
				adapter.appendList(list);
			}

		}
	}
}
