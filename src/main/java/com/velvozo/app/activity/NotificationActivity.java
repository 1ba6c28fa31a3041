/*
 * Lists the user's messages in a pull-to-refresh list, paged through NotificationHandler by
 * pageIndex: pull-down reloads page 1 and pull-up asks for the next page. Each reply arrives in
 * onGetMessagesCompleted, which chooses among the empty view, the network error view and the list,
 * and then replaces or appends the adapter's rows. Leaving with back reports RESULT_OK, which
 * MainMyFragment takes as the cue to hide its unread badge.
 */
package com.velvozo.app.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.adapter.NotificationAdapter;
import com.velvozo.app.bean.GetMessageListOut;
import com.velvozo.app.bean.MsgInfoBean;
import com.velvozo.app.handler.NotificationHandler;
import com.velvozo.app.util.Alert;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 消息界面
 *
 */
public class NotificationActivity extends BaseActivity implements NotificationHandler.UICallback {

    private Context mContext;
    private PullToRefreshListView listview;
    private View layoutNoContent;
    private View layoutNetworkError;

    private NotificationAdapter adapter;
    /**
     * Created in onCreate before initView, which already calls it for page 1.
     */
    private NotificationHandler mHandler;

    /**
     * 1-based number of the last loaded page. Pull-down resets it to 1, and each pull-up
     * advances it before the request and takes it back when that page fails or is empty.
     */
    private int pageIndex = 1;

    // //////////////////////////////////////////////////////
    // 生命周期
    // //////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        mContext = this;
        mHandler = new NotificationHandler(mContext);

        initView();
        initEvent();
    }

    // //////////////////////////////////////////////////////
    // init方法
    // //////////////////////////////////////////////////////

    @Override
    protected void initView() {
        setTitle(R.string.title_notification);

        listview = (PullToRefreshListView) findViewById(R.id.listview);
        layoutNoContent = findViewById(R.id.layout_no_notification);
        layoutNetworkError = findViewById(R.id.layout_network_error);

        // The empty view is shown and the list hidden until the first page returns. The waiting
        // dialog opened here is closed in onGetMessagesCompleted.
        layoutNoContent.setVisibility(View.VISIBLE);
        listview.setVisibility(View.GONE);
        Alert.showWaiting(mContext);
        mHandler.onGetMessages(pageIndex);

        super.initView();
    }

    @Override
    protected void initEvent() {

        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current mode tells a pull-down from a pull-up, and only these two modes
                // start a request.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    pageIndex = 1;
                    mHandler.onGetMessages(pageIndex);
                } else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    pageIndex++;
                    mHandler.onGetMessages(pageIndex);
                }
            }
        });

        super.initEvent();
    }


    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed so the result is in place when the activity finishes.
        setResult(Activity.RESULT_OK);

        super.onBackPressed();
    }

    // //////////////////////////////////////////////////////
    // 回调函数
    // //////////////////////////////////////////////////////

    @Override
    public void onGetMessagesCompleted(GetMessageListOut result) {
        Alert.hideWaiting(mContext);

        // Ends the pull animation for every reply, failed ones included.
        listview.onRefreshComplete();

        // A null result means no response. On a later page the rows stay and the page is asked
        // for again by the next pull; on page 1 the network error view is shown.
        if (result == null && pageIndex > 1) {
            pageIndex--;
            Alert.showMessage(mContext, R.string.net_no_response);
            return;
        }
        if (result == null) {
            layoutNetworkError.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            return;
        }

        List<MsgInfoBean> list = result.getMsg_info();

        // A page-1 reply with no list at all shows the empty view.
        if (list == null && pageIndex == 1) {
            layoutNoContent.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            return;
        }

        // On later pages, a null or empty list only reports that everything is loaded; existing
        // rows stay, and the next pull asks for the same page again.
        if (list == null && pageIndex > 1) {
            pageIndex--;
            Alert.showMessage(mContext, R.string.txt_load_over);
        } else {
            // Any reply other than an empty page 1 brings the list forward and hides both
            // placeholder views. An empty later page therefore keeps the rows already shown.
            if (list.size() == 0 && pageIndex == 1) {
                layoutNoContent.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            } else {
                layoutNoContent.setVisibility(View.GONE);
                layoutNetworkError.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
            }
            // An empty later page steps pageIndex back, so from page 3 an empty reply leaves it at
            // 2 and the next pull asks for 3 again.
            if (list.size() == 0 && pageIndex > 1) {
                pageIndex--;
                Alert.showMessage(mContext, R.string.txt_load_over);
            } else if (adapter == null) {
                adapter = new NotificationAdapter(mContext, list);
                listview.setAdapter(adapter);
            } else if (pageIndex == 1) {
                adapter.setObjects(list);
            } else {
                adapter.appendList(list);
            }
        }
    }

}
