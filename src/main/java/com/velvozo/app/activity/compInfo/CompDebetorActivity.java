/*
 * Lists an organisation's enforcement records page by page from OrgDetailInfoHandler with the
 * "enforce" key, using a PullToRefreshListView as both the pull control and the list. initView
 * shows the waiting indicator and requests page 1, and each pull-up at the end requests the next
 * page. onGetDetailCompleted picks the error, empty, first-page or append path from the result and
 * pageIndex, and disables pull-up when more_data is 0. First-page data gets a blank bean placed
 * ahead of the real records, and the adapter is also given the total count.
 */
package com.velvozo.app.activity.compInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.adapter.CompDebetorAdapter;
import com.velvozo.app.bean.compinfo.CrOrgEnforceBean;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 被执行人
 * 
 */
public class CompDebetorActivity extends BaseActivity implements OrgDetailInfoHandler.UICallback{
	private Context mContext;
	private PullToRefreshListView listview;
	private CompDebetorAdapter adapter;
	private View layoutNoContent;
	private View layoutNetworkError;
	private OrgDetailInfoHandler mHandler;
	/**
	 * 1-based page last requested. It is reduced by one when a later page fails, so the next pull
	 * retries that page.
	 */
	private int pageIndex = 1;
	private int moreData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comp_debetor);
		mContext = this;
		mHandler = new OrgDetailInfoHandler(mContext, this);
		initView();
		initEvent();
	}
	
	@Override
	protected void initView() {
		setTitle(R.string.title_debetor);
		listview = (PullToRefreshListView) findViewById(R.id.listview);
		// Only pulling up at the bottom loads more; page 1 is requested once, below.
		listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		
		layoutNoContent = findViewById(R.id.layout_no_content);
		layoutNetworkError = findViewById(R.id.layout_network_error);
	
		Alert.showWaiting(mContext);
		mHandler.onGetDetailInfo(1, "enforce");
		
		super.initView();
	}

	@Override
	protected void initEvent() {

		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				pageIndex++;
				mHandler.onGetDetailInfo(pageIndex,"enforce");
			}
		});

		super.initEvent();
	}
	
	
	@Override
	public void onGetDetailCompleted(OrgDetailOut result) {
		Alert.hideWaiting(mContext);
		listview.onRefreshComplete();
		
		// pageIndex is at least 1, so the two null branches take every null reply before the count
		// getter runs.
		if (result == null && pageIndex == 1) {// 网络错误
			layoutNetworkError.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
		} else if(result == null && pageIndex >1) {
			// Undo the increment from onRefresh so the failed page is requested again on the next
			// pull.
			pageIndex--;
			Alert.showMessage(mContext, R.string.net_no_response);
		} else if (result.getT_cr_org_enforce_count() == 0 && pageIndex == 1) {// 无数据
			layoutNoContent.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
		} else {
			moreData = result.getMore_data();
			if(moreData == 0){
				listview.setMode(PullToRefreshBase.Mode.DISABLED);
			}

			List<CrOrgEnforceBean> list = result
					.getT_cr_org_enforce();
			// Only page 1 fills headerList: a blank CrOrgEnforceBean at index 0, then the records,
			// so 10 records give 11 entries. For later pages it stays empty, and list is appended
			// as it is.
			List<CrOrgEnforceBean> headerList = new ArrayList<CrOrgEnforceBean>();
			if(pageIndex == 1){
				headerList.add(new CrOrgEnforceBean());
				headerList.addAll(list);
			}
			
			if (adapter == null) {
				// The total count is passed only when the adapter is built; later replies do not
				// pass it again.
				adapter = new CompDebetorAdapter(mContext, headerList, result.getT_cr_org_enforce_count());
				listview.setAdapter(adapter);
			} else if (pageIndex == 1) {
				adapter.setObjects(headerList);
			} else {
				adapter.appendList(list);
			}

		}
	}
	
	
}
