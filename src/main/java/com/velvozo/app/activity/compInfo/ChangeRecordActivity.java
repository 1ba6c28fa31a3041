/*
 * Separate screen listing a company's registration change records, loaded page by page. onCreate
 * builds the handler before initView, because initView already sends the request for page 1 of
 * "modify". Pulling up from the bottom asks for the next page. onGetDetailCompleted then shows the
 * error or empty layout, steps pageIndex back after a failed later page, or sets the total header
 * and fills or extends the adapter. A more_data of 0 in the reply turns pulling off.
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
import com.velvozo.app.adapter.ChangeRecordAdapter;
import com.velvozo.app.bean.compinfo.CrOrgRegisterModifyBean;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

public class ChangeRecordActivity extends BaseActivity implements OrgDetailInfoHandler.UICallback {

	private Context mContext;
	
	private View layoutNetworkError;
	private View layoutNoContent;
	private PullToRefreshScrollView refreshView;
	
	private ListView listview;
	private View headerView;
	private TextView tvCount;
	private ChangeRecordAdapter adapter;

	private OrgDetailInfoHandler mHandler;
	
	private int pageIndex = 1;
	private int moreData = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_record);
		
		mContext = this;
		// Must exist before initView, which sends the first request.
		mHandler = new OrgDetailInfoHandler(mContext, this);
		
		initView();
		initEvent();
	}

	@Override
	protected void initView() {
		setTitle(R.string.title_comp_modified);
		
		refreshView = (PullToRefreshScrollView) findViewById(R.id.refresh_view);
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listview = (ListView) findViewById(R.id.listview);
		listview.setDivider(null);
		
		headerView = LayoutInflater.from(mContext).inflate(R.layout.common_search_count, null);
		// Passing false for isSelectable keeps the count header from being selected or clicked.
		listview.addHeaderView(headerView, null, false);
		tvCount = (TextView) headerView.findViewById(R.id.tv_count);
		
		layoutNoContent = findViewById(R.id.layout_no_content);
		layoutNetworkError = findViewById(R.id.layout_network_error);
		
		// The first page is requested here, before the superclass's initView runs.
		Alert.showWaiting(mContext);
		mHandler.onGetDetailInfo(1, "modify");
		
		super.initView();
	}

	@Override
	protected void initEvent() {
		refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Advanced before the reply arrives; a failed fetch moves it back, so the same
				// page is requested next time.
				pageIndex = pageIndex + 1;
				mHandler.onGetDetailInfo(pageIndex, "modify");
			}
		});
		
		super.initEvent();
	}
	
	@Override
	public void onGetDetailCompleted(OrgDetailOut result) {
		refreshView.onRefreshComplete();
		Alert.hideWaiting(mContext);
		
		// A null reply on page 1 means nothing is on screen yet, so the error layout takes over.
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
			// On this path the error and empty layouts keep whatever visibility they had.
			moreData = result.getMore_data();
			if (moreData == 0) {
				refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
			if (pageIndex == 1) {
				String messge = getIString(R.string.txt_string_sum) + result.getT_cr_org_register_modify_count()
								+ getIString(R.string.txt_modified_count);
				// For a total of 8, end is 2, so only index 1 is colored.
				int end = String.valueOf(result.getT_cr_org_register_modify_count()).length() + 1;
				setMultiStyleValue(messge, 1, end, tvCount);
			}
			
			List<CrOrgRegisterModifyBean> list = result.getT_cr_org_register_modify();
			if (adapter == null) {
				adapter = new ChangeRecordAdapter(mContext, list);
				listview.setAdapter(adapter);
			} else {
				// Page 1 resets the rows; any other page appends.
				if (pageIndex == 1) {
					adapter.setObjects(list);
				} else {
					adapter.appendList(list);
				}
			}
		}
	}
}
