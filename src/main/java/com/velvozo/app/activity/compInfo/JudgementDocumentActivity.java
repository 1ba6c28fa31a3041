/*
 * Shows the "adjudication" category from OrgDetailInfoHandler as a paged list under a count
 * header, and opens AdjudicationInfoActivity when a row is tapped. initView requests page 1 with a
 * waiting dialog, the pull listener requests each next page, and onGetDetailCompleted fills or
 * extends the adapter. The click handler reads rows from that same adapter, so taps only reach it
 * once a successful response has set the adapter on the list.
 */
package com.velvozo.app.activity.compInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.adapter.JudgementDocumentAdapter;
import com.velvozo.app.bean.compinfo.CrOrgAdjudicationInfoBean;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

/**
 * 法律文书信息
 */
public class JudgementDocumentActivity extends BaseActivity implements
		OrgDetailInfoHandler.UICallback {
	private Context mContext;
	private OrgDetailInfoHandler mHandler;
	private PullToRefreshScrollView refreshView;
	private ListView listview;
	private View headerView;
	private JudgementDocumentAdapter adapter;
	private int pageIndex = 1;
	private int moreData;
	private TextView tvCount;
	private View layoutNoContent, layoutNetworkError;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comp_judgement_document);
		mContext = this;
		mHandler = new OrgDetailInfoHandler(mContext, this);
		initView();
		initEvent();
	}

	@Override
	protected void initView() {
		setTitle(R.string.title_judgement_document);
		refreshView = (PullToRefreshScrollView) findViewById(R.id.refresh_view);
		// Only a pull from the bottom end triggers loading, matching the append-only paging below.
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listview = (ListView) findViewById(R.id.listview);
		headerView = LayoutInflater.from(mContext).inflate(
				R.layout.common_search_count, null);
		tvCount = (TextView) headerView.findViewById(R.id.tv_count);
		// The header is added as not selectable, so a tap on it does not reach the item click
		// listener with position 0.
		listview.addHeaderView(headerView, null, false);
		layoutNoContent = findViewById(R.id.layout_no_content);
		layoutNetworkError = findViewById(R.id.layout_network_error);

		Alert.showWaiting(mContext);
		mHandler.onGetDetailInfo(1, "adjudication");
		super.initView();
	}

	@Override
	protected void initEvent() {
		refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				pageIndex++;
				mHandler.onGetDetailInfo(pageIndex,
						"adjudication");
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// position is offset by one because of the header view
				CrOrgAdjudicationInfoBean bean = adapter
						.getItem(position - 1);
				// Rows whose encrypted key is empty do nothing on tap, since the detail screen
				// needs that key.
				if (!TextUtil.isEmpty(bean.getXhEnc())) {
					Intent intent = new Intent(mContext,
							AdjudicationInfoActivity.class);
					// The detail activity reads the key back from this extra, so both sides must
					// use EXTRA_XH.
					intent.putExtra(AdjudicationInfoActivity.EXTRA_XH, bean.getXhEnc());
					startActivity(intent);
				}
			}
		});
		super.initEvent();
	}

	@Override
	public void onGetDetailCompleted(OrgDetailOut result) {
		refreshView.onRefreshComplete();
		Alert.hideWaiting(mContext);
		if (result == null && pageIndex == 1) {
			layoutNetworkError.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else if (result == null && pageIndex > 1) {
			// Stepping back keeps pageIndex on the last page that loaded, so the next pull retries
			// the failed page.
			pageIndex--;
			Alert.showMessage(mContext, R.string.net_no_response);
		} else if (result.getT_cr_org_adjudication_count() == 0
				&& pageIndex == 1) {
			layoutNoContent.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else {
			moreData = result.getMore_data();
			// more_data of 0 marks the final page; disabling pull stops any further requests.
			if (moreData == 0) {
				refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
			if (pageIndex == 1) {
				String messge = getIString(R.string.txt_string_sum)
						+ result.getT_cr_org_adjudication_count()
						+ getIString(R.string.txt_judgement_document_count);
				// For a count of 120, end is 3 + 1 = 4, so the styled range is characters 1 to 4.
				int end = String.valueOf(
						result.getT_cr_org_adjudication_count()).length() + 1;
				setMultiStyleValue(messge, 1, end, tvCount);
			}
			List<CrOrgAdjudicationInfoBean> list = result
					.getT_cr_org_adjudication();
			// Page 1 sets the rows; every later page is appended to the ones already shown.
			if (adapter == null) {
				adapter = new JudgementDocumentAdapter(mContext, list);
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
