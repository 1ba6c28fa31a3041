/*
 * Lists an organisation's trademarks page by page through OrgDetailInfoHandler with the
 * "trademark" key. initView shows the waiting indicator and requests page 1, so onCreate must
 * create the handler first. A pull-up at the list end raises pageIndex and asks for the next page.
 * onGetDetailCompleted handles every reply. It shows a network-error or empty layout when page 1
 * fails or is empty, and rolls pageIndex back when a later page fails. Otherwise it fills or
 * extends the list and disables pull-up once more_data is 0.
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
import com.velvozo.app.adapter.CompBrandAdapter;
import com.velvozo.app.bean.compinfo.CrOrgTrademarkBean;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

/**
 * 品牌
 * 
 */
public class CompBrandActivity extends BaseActivity implements OrgDetailInfoHandler.UICallback{
	private Context mContext;
	private PullToRefreshScrollView refreshView;
	private View headerView;
	private ListView listview;
	private TextView tvCount;
	private CompBrandAdapter adapter;
	private View layoutNoContent;
	private View layoutNetworkError;
	private OrgDetailInfoHandler mHandler;
	/**
	 * 1-based page last requested, put back when a later page fails. It is raised before each
	 * pull-up load, and the callback reads it to tell the first page from later ones.
	 */
	private int pageIndex = 1;
	/**
	 * more_data of the latest successful reply; 0 ends paging for this screen.
	 */
	private int moreData = 1;		
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comp_brand);
		mContext = this;
		mHandler = new OrgDetailInfoHandler(mContext, this);
		initView();
		initEvent();
	}
	
	@Override
	protected void initView() {
		setTitle(R.string.title_comp_brand);
		refreshView = (PullToRefreshScrollView) findViewById(R.id.refresh_view);
		// Pull-up at the end is the only gesture; page 1 is loaded once, from initView.
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listview = (ListView) findViewById(R.id.listview);
		headerView = LayoutInflater.from(mContext).inflate(R.layout.common_search_count, null);
		// Passing false keeps the count header out of selection; it sits at position 0 above the
		// rows.
		listview.addHeaderView(headerView, null, false);
		
		tvCount = (TextView) headerView.findViewById(R.id.tv_count);
		layoutNoContent = findViewById(R.id.layout_no_content);
		layoutNetworkError = findViewById(R.id.layout_network_error);
	
		Alert.showWaiting(mContext);
		mHandler.onGetDetailInfo(1, "trademark");
		
		super.initView();
	}
	
	
	@Override
	protected void initEvent() {
		refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				pageIndex++;
				mHandler.onGetDetailInfo(pageIndex,"trademark");
			}
		});
		
		super.initEvent();
	}
	
	@Override
	public void onGetDetailCompleted(OrgDetailOut result) {
		// Both indicators are cleared before branching, so a failed load does not leave them
		// showing.
		refreshView.onRefreshComplete();
		Alert.hideWaiting(mContext);
		
		// pageIndex stays at 1 or above, so these first two branches take every null result before
		// the third calls a getter on it.
		if (result == null && pageIndex == 1) {// 网络错误
			layoutNetworkError.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else if(result == null && pageIndex >1) {
			// Undo the increment from onRefresh, so the next pull-up retries the page that failed
			// rather than skipping it.
			pageIndex--;
			Alert.showMessage(mContext, R.string.net_no_response);
		} else if (result.getT_cr_org_trademark_count() == 0 && pageIndex == 1) {// 无数据
			layoutNoContent.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else {
			moreData = result.getMore_data();
			if(moreData == 0){
				// Nothing in this class turns pull-up back on once it is disabled.
				refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
			}

			if(pageIndex == 1){
				String messge = getIString(R.string.txt_string_sum) + result.getT_cr_org_trademark_count() + getIString(R.string.txt_brand_count);
				// Digit count plus one: 7 trademarks gives end 2, and 150 gives 4. The styled
				// range starts at index 1, which is right after the txt_string_sum text only when
				// that text is one character.
				int end = String.valueOf(result.getT_cr_org_trademark_count()).length() + 1;
				
				setMultiStyleValue(messge, 1, end ,tvCount);
			}
			
			List<CrOrgTrademarkBean> list = result
					.getT_cr_org_trademark();
			// Only the first successful reply builds the adapter; later page-1 replies replace its
			// rows, and other pages are appended.
			if (adapter == null) {
				adapter = new CompBrandAdapter(mContext, list);
				listview.setAdapter(adapter);
			} else if (pageIndex == 1) {
				adapter.setObjects(list);
			} else {
				adapter.appendList(list);
			}

		}
	}
}
