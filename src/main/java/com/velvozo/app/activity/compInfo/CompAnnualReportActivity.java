/*
 * Lists an organisation's annual reports page by page, fetched through OrgDetailInfoHandler with
 * the "annual" key. onCreate creates the handler before initView, because initView shows the
 * waiting indicator and requests page 1 at once. A pull-up at the list end raises pageIndex and
 * requests the next page. Each reply arrives in onGetDetailCompleted, which picks a network-error
 * view, an empty view, a first-page fill or an append, and turns pull-up off when more_data is 0.
 * Tapping a report opens CompBaseAnnualInfoActivity in annual mode with that report's identifiers
 * and a year-based title.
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

import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.adapter.CompAnnualReportAdapter;
import com.velvozo.app.bean.compinfo.CrOrgAnnualReportInfoBean;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

/**
 * 公司年报
 * 
 */
public class CompAnnualReportActivity extends BaseActivity implements OrgDetailInfoHandler.UICallback{
	private Context mContext;
	private PullToRefreshScrollView refreshView;
	private View headerView;
	private ListView listview;
	private TextView tvCount;
	private CompAnnualReportAdapter adapter;
	private View layoutNoContent;
	private View layoutNetworkError;
	private OrgDetailInfoHandler mHandler;
	/**
	 * 1-based page last requested, put back when a later page fails. It is raised before each
	 * pull-up load, and the callback reads it to tell the first page from later ones.
	 */
	private int pageIndex = 1;
	/**
	 * more_data from the latest successful reply; 0 means the server has no further pages.
	 */
	private int moreData = 1;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comp_annual_report);
		mContext = this;
		mHandler = new OrgDetailInfoHandler(mContext, this);
		initView();
		initEvent();
		
	}
	
	@Override
	protected void initView() {
		setTitle(R.string.title_comp_annual_report);
		refreshView = (PullToRefreshScrollView) findViewById(R.id.refresh_view);
		// Only pulling up at the bottom loads anything; there is no pull-down to reload page 1.
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listview = (ListView) findViewById(R.id.listview);
		headerView = LayoutInflater.from(mContext).inflate(R.layout.common_search_count, null);
		// The count header is not selectable and takes list position 0, so report rows start at
		// position 1.
		listview.addHeaderView(headerView, null, false);
		
		layoutNoContent = findViewById(R.id.layout_no_content);
		layoutNetworkError = findViewById(R.id.layout_network_error);
		tvCount = (TextView) headerView.findViewById(R.id.tv_count);
		
		Alert.showWaiting(mContext);
		mHandler.onGetDetailInfo(1, "annual");

		super.initView();
	}
	
	@Override
	protected void initEvent() {
		
		refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				pageIndex++;
				mHandler.onGetDetailInfo(pageIndex,"annual");
			}
		});
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// Position counts the header as 0, and the bean is read at index getCount() -
			// position: with 3 reports, position 1 reads index 2 and position 3 reads index 0.
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//传入年份
				CrOrgAnnualReportInfoBean crOrgAnnualReportInfoBean = adapter.getItem(adapter.getCount()-position);
				Intent intent = new Intent(mContext , CompBaseAnnualInfoActivity.class);
				intent.putExtra(CompBaseAnnualInfoActivity.EXTRA_TYPE, CompBaseAnnualInfoActivity.ANNUAL_INFO);
				intent.putExtra(CompBaseAnnualInfoActivity.EXTRA_ENCOXH, crOrgAnnualReportInfoBean.getEnCoXh());
				// The receiver reads this extra as a string and passes it to Integer.parseInt, so
				// it has to be a decimal integer string.
				intent.putExtra(CompBaseAnnualInfoActivity.EXTRA_SOURCE, crOrgAnnualReportInfoBean.getSjly());
				
				String title = crOrgAnnualReportInfoBean.getBsnd() + getResources().getString(R.string.txt_annual_report);
				intent.putExtra(CompBaseAnnualInfoActivity.EXTRA_TITLE, title);
				startActivity(intent);
			}
		});

		super.initEvent();
	}
	
	
	@Override
	public void onGetDetailCompleted(OrgDetailOut result) {
		// Both indicators are reset before branching, so they clear on every outcome, errors
		// included.
		refreshView.onRefreshComplete();
		Alert.hideWaiting(mContext);
		
		// pageIndex never drops below 1, so these two branches catch every null result
		// before any getter runs on it.
		if (result == null && pageIndex == 1) {// 网络错误
			layoutNetworkError.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else if(result == null && pageIndex >1) {
			// Roll back so the next pull-up asks for the same page again: a failure on page 3
			// leaves 2, and the next pull asks for 3.
			pageIndex--;
			Alert.showMessage(mContext, R.string.net_no_response);
		} else if (result.getT_cr_org_annual_report_count() == 0 && pageIndex == 1) {// 无数据
			layoutNoContent.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else {
			moreData = result.getMore_data();
			// Nothing here sets the mode back, so once the server reports no more data, pull-up
			// stays off for this screen.
			if(moreData == 0){
				refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
			}

			if(pageIndex == 1){
				String messge = getIString(R.string.txt_string_sum) + result.getT_cr_org_annual_report_count() + getIString(R.string.txt_comp_annual_report_count);
				// end is the digit count plus one, so 12 reports gives 3. The range 1 to end lines
				// up with the digits only when the txt_string_sum text is one character long.
				int end = String.valueOf(result.getT_cr_org_annual_report_count()).length() + 1;
				
				setMultiStyleValue(messge, 1, end ,tvCount);
			}
			
			
			List<CrOrgAnnualReportInfoBean> list = result
					.getT_cr_org_annual_report();
			
			// The first successful reply builds the adapter; after that, page 1 replaces the rows
			// and later pages are added to them.
			if (adapter == null) {
				adapter = new CompAnnualReportAdapter(mContext, list);
				listview.setAdapter(adapter);
			} else if (pageIndex == 1) {
				adapter.setObjects(list);
			} else {
				adapter.appendList(list);
			}

		}
	}
	
}
