/*
 * Lists a company's website records page by page in a pull-to-refresh scroll view, under a header
 * line giving their total. lazyLoad, once the fragment is prepared and visible, binds the views,
 * attaches the listeners and requests page 1 of the "website" section. Pulling from the bottom
 * raises pageIndex and requests that page. onGetDetailCompleted decides from the result and
 * pageIndex whether to show the network-error layout, the no-content layout or the list. On a
 * failed later page it rolls pageIndex back, and it then stops pulling when the server sends
 * more_data 0 and loads, replaces or appends the adapter's rows.
 */
package com.velvozo.app.activity.compInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.adapter.CompWebSiteInfoAdapter;
import com.velvozo.app.bean.compinfo.CrOrgWebsiteBean;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.widget.MListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

public class WebsiteInfoFragment extends BaseFragment implements OrgDetailInfoHandler.UICallback {

	private PullToRefreshScrollView refreshView;
	private MListView listview;
	private CompWebSiteInfoAdapter adapter;
	private OrgDetailInfoHandler mHandler;
	private int moreData = 1;
	/**
	 * Page most recently requested; the pull listener raises it and the callback lowers it again
	 * when that page fails.
	 */
	private int pageIndex = 1;
	private View layoutCount;
	private TextView tvCount;
	private Context mContext;
	private View layoutNetworkError;
	private View layoutNoContent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_website_info,
					container, false);
			// Inflated with no parent so it can later be added as the list header; this happens
			// once, together with mainView.
			layoutCount = inflater.inflate(R.layout.common_search_count, null);
			isPrepare = true;
			lazyLoad();
		}
		// A View may have only one parent, so the cached view is detached from its previous
		// container before being returned.
		ViewGroup parent = (ViewGroup) mainView.getParent();
		if (parent != null) {
			parent.removeView(mainView);
		}
		return mainView;
	}

	@Override
	protected void lazyLoad() {
		// Returns early until both isPrepare and isVisible are set.
		if (!isPrepare || !isVisible) {
			return;
		}
		mContext = getActivity();
		mHandler = new OrgDetailInfoHandler(mContext, this);
		initView(mainView);
		initEvent();
		Alert.showWaiting(mContext);
		mHandler.onGetDetailInfo(1, "website");
	}

	private void initView(View view) {
		refreshView = (PullToRefreshScrollView) view
				.findViewById(R.id.refresh_view);
		// Pulling is allowed only from the bottom, which requests the next page.
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listview = (MListView) view.findViewById(R.id.listview);
		// Passing null removes the dividers between rows.
		listview.setDivider(null);
		tvCount = (TextView) layoutCount.findViewById(R.id.tv_count);
		// The single-argument addHeaderView leaves the header selectable. List positions count it
		// as position 0.
		// lazyLoad runs this again after a failed or empty load, and the header goes in once.
		if (listview.getHeaderViewsCount() == 0) {
			listview.addHeaderView(layoutCount);
		}
		layoutNoContent = view.findViewById(R.id.layout_no_content);
		layoutNetworkError = view.findViewById(R.id.layout_network_error);
	}

	private void initEvent() {
		refreshView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// Raised before the request, so after page 1 has loaded the first pull
						// asks for page 2.
						pageIndex += 1;
						mHandler.onGetDetailInfo(pageIndex, "website");
					}
				});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
	}

	@Override
	public void onGetDetailCompleted(OrgDetailOut result) {

		// The pull indicator and the waiting dialog are both closed before any branch returns.
		refreshView.onRefreshComplete();
		Alert.hideWaiting(mContext);
		if (result == null && pageIndex == 1) {
			layoutNetworkError.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
			return;
		}

		// Undoes the increment so a retry pull requests the same page; a failed page 2 sets
		// pageIndex back to 1.
		if (result == null && pageIndex > 1) {
			pageIndex -= 1;
			Alert.showMessage(mContext, R.string.net_no_response);
			return;
		}

		// A zero count switches to the no-content layout only on the first page.
		if (result.getT_cr_org_website_count() == 0 && pageIndex == 1) {
			layoutNoContent.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
			return;
		}
		// Hides any error or empty layout left from an earlier attempt.
		layoutNoContent.setVisibility(View.GONE);
		layoutNetworkError.setVisibility(View.GONE);
		refreshView.setVisibility(View.VISIBLE);
		isLoaded = true;
		// A value of 0 turns pulling off, so no further pages are requested.
		moreData = result.getMore_data();
		if (moreData == 0) {
			refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
		// For a count of 7, end is 1 + 1 = 2, so the range 1 to 2 is passed along with the prefix
		// text, count and suffix text.
		if (pageIndex == 1) {
			String messge = getIString(R.string.txt_string_sum)
					+ result.getT_cr_org_website_count()
					+ getIString(R.string.txt_website_info_count);
			int end = String.valueOf(result.getT_cr_org_website_count())
					.length() + 1;
			setMultiStyleValue(messge, 1, end, tvCount);
		}
		List<CrOrgWebsiteBean> list = result.getT_cr_org_website();
		// The first reply creates the adapter; afterwards page 1 replaces the rows and later pages
		// add to them.
		if (adapter == null) {
			adapter = new CompWebSiteInfoAdapter(mContext, list);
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
