/*
 * Lists a company's inspection records page by page inside a pull-to-refresh scroll view, under a
 * header line giving the total. lazyLoad binds the views, wires the pull listener and requests
 * page 1 of the "inspection" section, and each pull from the bottom asks for the next page.
 * onGetDetailCompleted handles every reply: it chooses between the network-error layout, the
 * no-content layout and the list, rolls pageIndex back when a later page fails, and stops pulling
 * once the server reports no more data. It then fills, replaces or extends the adapter, with
 * pageIndex as the state the listener and the callback share.
 */
package com.velvozo.app.activity.compInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.adapter.SpotCheckAdapter;
import com.velvozo.app.bean.compinfo.CrOrgInspectionBean;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.widget.MListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

public class SpotCheckFragment extends BaseFragment implements OrgDetailInfoHandler.UICallback {

    private Context mContext;
    private PullToRefreshScrollView refreshView;
    private MListView listview;
    private SpotCheckAdapter adapter;
    private OrgDetailInfoHandler mHandler;
    /**
     * Last more_data flag from the server; a value of 0 switches pulling off.
     */
    private int moreData = 1;
    private View layoutCount;
    private TextView tvCount;
    /**
     * Page most recently requested; it starts at 1 and is raised before each pull request, so the
     * callback reads it as the page its result belongs to.
     */
    private int pageIndex = 1;
    private View layoutNoContent;
    private View layoutNetworkError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_spot_check, container, false);
            // The count header is inflated without a parent, only once together with mainView, and
            // is added to the list in initView.
            layoutCount = inflater.inflate(R.layout.common_search_count, null);
            isPrepare = true;
            lazyLoad();
        }
        // The cached view is detached from any previous parent, since a View attached twice throws
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) mainView.getParent();
        if (parent != null) {
            parent.removeView(mainView);
        }
        return mainView;
    }

    @Override
    protected void lazyLoad() {
        // Returns until the fragment is both prepared and visible.
        if (!isPrepare || !isVisible) {
            return;
        }
        mContext = getActivity();
        mHandler = new OrgDetailInfoHandler(mContext, this);
        initView(mainView);
        initEvent();
        Alert.showWaiting(mContext);
        mHandler.onGetDetailInfo(1, "inspection");
    }


    private void initView(View view) {
        refreshView = (PullToRefreshScrollView) view.findViewById(R.id.refresh_view);
        // Only pulling up from the bottom is enabled, which is how further pages are loaded.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listview = (MListView) view.findViewById(R.id.listview);
        tvCount = (TextView) layoutCount.findViewById(R.id.tv_count);
        // The header is added as not selectable, so it takes no clicks.
        // lazyLoad runs this again after a failed or empty load, and the header goes in once.
        if (listview.getHeaderViewsCount() == 0) {
            listview.addHeaderView(layoutCount, null, false);
        }
        layoutNoContent = view.findViewById(R.id.layout_no_content);
        layoutNetworkError = view.findViewById(R.id.layout_network_error);
    }

    private void initEvent() {
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Raised before the request so the callback sees the new number; after page 2 has
                // loaded, a pull requests page 3.
                pageIndex++;
                mHandler.onGetDetailInfo(pageIndex, "inspection");
            }
        });
    }


    @Override
    public void onGetDetailCompleted(OrgDetailOut result) {
        Alert.hideWaiting(mContext);
        // Stops the pull indicator before any branch below can return.
        refreshView.onRefreshComplete();
        if (result == null && pageIndex == 1) {
            layoutNetworkError.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
            return;
        }

        // A failed later page undoes the increment, so the next pull asks for the same page again;
        // a failed page 3 leaves pageIndex at 2.
        if (result == null && pageIndex > 1) {
            pageIndex--;
            Alert.showMessage(mContext, R.string.net_no_response);
            return;
        }

        // Only an empty first page swaps the list for the no-content layout; a zero count on a
        // later page falls through to the adapter.
        if (result.getT_cr_org_inspection_count() == 0 && pageIndex == 1) {
            layoutNoContent.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
            return;
        }
        // Clears any error or empty state left by an earlier attempt before the list is shown.
        layoutNoContent.setVisibility(View.GONE);
        layoutNetworkError.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        isLoaded = true;


        moreData = result.getMore_data();
        if (moreData == 0) {
            refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        if (pageIndex == 1) {
            // Built only for page 1 from the prefix text, the count and the suffix text; for a
            // count of 25, end is 2 + 1 = 3, so the range 1 to 3 goes to setMultiStyleValue.
            String messge = getIString(R.string.txt_string_sum) + result.getT_cr_org_inspection_count() + getIString(R.string.txt_inspection_count);
            int end = String.valueOf(result.getT_cr_org_inspection_count()).length() + 1;
            setMultiStyleValue(messge, 1, end, tvCount);
        }
        List<CrOrgInspectionBean> list = result.getT_cr_org_inspection();
        // The first successful reply creates the adapter; later replies replace its items on page
        // 1 and append to them on any later page.
        if (adapter == null) {
            adapter = new SpotCheckAdapter(mContext, list);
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
