/*
 * Search screen: each text change queries QuickSearchHandler, and matching entries show in a list
 * that takes the place of the history and hot-keyword sections. At startup saved history loads
 * first, and only its callback requests the hot keywords. A keyboard submit records the query in
 * histories, saves the list and opens SearchResultActivity. Tapping a suggestion or a hot keyword
 * opens CompanyInfoActivity by id.
 */
package com.velvozo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalrivo.aframework.utils.TextUtil;
import com.zalrivo.aframework.view.flowlayout.FlowLayout;
import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.adapter.QuickSearchAdapter;
import com.velvozo.app.bean.HotSearchKeyBean;
import com.velvozo.app.bean.QuickSearchOrgInfoBean;
import com.velvozo.app.bean.local.SearchHistoryBean;
import com.velvozo.app.handler.QuickSearchHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.widget.MListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements QuickSearchHandler.UICallback {

    private Context mContext;

    private View layoutSearchHistory;
    private FlowLayout flSearchHistory;
    private View layoutSearchHot;
    private FlowLayout flSearchHot;
    private MListView listview;
    private TextView tvTips;

    private QuickSearchAdapter adapter;

    private QuickSearchHandler mHandler;

    /**
     * Starts empty and is replaced by the loaded list when history exists, so addHistory then
     * appends directly to the list the handler returned.
     */
    private List<SearchHistoryBean> histories = new ArrayList<SearchHistoryBean>();

    // //////////////////////////////////////////////////////
    // 生命周期方法
    // //////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        mContext = this;
        mHandler = new QuickSearchHandler(mContext);
        mHandler.init(mContext);

        initView();
        initEvent();
    }

    // //////////////////////////////////////////////////////
    // init方法
    // //////////////////////////////////////////////////////

    @Override
    protected void initView() {
        listview = (MListView) findViewById(R.id.listview);
        layoutSearchHistory = findViewById(R.id.layout_history);
        layoutSearchHot = findViewById(R.id.layout_search_hot);
        flSearchHistory = (FlowLayout) findViewById(R.id.fl_search_history);
        flSearchHot = (FlowLayout) findViewById(R.id.fl_search_hot);
        tvTips = (TextView) findViewById(R.id.tv_tips);

        // Focuses the search box at once. History loading starts here, and the hot keywords follow
        // from its callback.
        getSearch().requestFocus();

        mHandler.onGetHistories();

        super.initView();
    }

    @Override
    protected void initEvent() {
        // Fires for any editor action, even with an empty box. addHistory drops empty text, but
        // the result screen still opens with it. finish() removes this screen, so going back from
        // the results skips it.
        getSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                addHistory(getSearch().getText().toString());
                mHandler.onSaveHistories(histories);
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("search_key", getSearch().getText()
                        .toString());
                startActivity(intent);
                finish();
                return true;
            }
        });

        // Sends the whole box text on every edit, so one search goes out per keystroke, and
        // clearing the box sends an empty string.
        getSearch().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String orgName = getSearch().getText().toString();
                mHandler.onSearch(orgName);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getFuncButton2().setText(R.string.txt_cancel);
        getFuncButton2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly to an adapter row. The list is visible only after a
                // non-empty result has created the adapter.
                QuickSearchOrgInfoBean item = adapter.getItem(position);
                Intent intent = new Intent(mContext, CompanyInfoActivity.class);
                intent.putExtra("extra_id", item.getId());
                startActivity(intent);
            }
        });

        tvTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the keyboard action, this tap neither records history nor closes the
                // search screen.
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("search_key", getSearch().getText()
                        .toString());
                startActivity(intent);
            }
        });
    }

    // //////////////////////////////////////////////////////
    // 普通方法
    // //////////////////////////////////////////////////////

    /**
     * 添加历史记录
     */
    public void addHistory(String name) {
        // Empty names are ignored, and a name already present, matched exactly, keeps its old
        // entry and time. Any other name is appended, and showHistories draws it first. For
        // example, [a, b] plus a stays [a, b], while plus c gives [a, b, c]. Nothing is saved
        // here; the caller does that through onSaveHistories.
        if (TextUtil.isEmpty(name)) {
            return;
        }
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setName(name);
        bean.setTime(new Date());

        boolean isContain = false;
        for (SearchHistoryBean searchBean : histories) {
            if (searchBean.getName().equals(name)) {
                isContain = true;
                break;
            }
        }
        if (!isContain) {
            histories.add(bean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // //////////////////////////////////////////////////////
    // 回调方法
    // //////////////////////////////////////////////////////

    @Override
    public void onSearchCompleted(List<QuickSearchOrgInfoBean> list) {
        // Any result, even null, hides the history and hot sections while the box has text; once
        // it is cleared they show again (history only when there is some).
        boolean typed = getSearch().getText().length() > 0;
        layoutSearchHistory.setVisibility(typed || histories.isEmpty() ? View.GONE : View.VISIBLE);
        layoutSearchHot.setVisibility(typed ? View.GONE : View.VISIBLE);

        // A null or empty result hides the list but leaves the old rows in the adapter.
        if (list == null) {
            listview.setVisibility(View.GONE);
        } else if (list.size() == 0) {
            listview.setVisibility(View.GONE);
        } else {
            if (list.size() > 0) {
                listview.setVisibility(View.VISIBLE);
            }
            listview.setVisibility(View.VISIBLE);
            // The first non-empty result creates the adapter, and later ones swap its rows.
            if (adapter == null) {
                adapter = new QuickSearchAdapter(mContext, list);
                listview.setAdapter(adapter);
            } else {
                adapter.setObjects(list);
            }
        }
    }

    @Override
    public void onGetHistoriesCompleted(List<SearchHistoryBean> histories) {
        // A null or empty list keeps the initial empty histories. In every case the hot keywords
        // are requested afterwards, so they always load after the history.
        if (histories == null) {
            layoutSearchHistory.setVisibility(View.GONE);
        } else if (histories.size() == 0) {
            layoutSearchHistory.setVisibility(View.GONE);
        } else {
            this.histories = histories;
            showHistories(histories);
        }
        mHandler.getLocalHotSearch();
    }

    /**
     * 显示搜索历史
     */
    private void showHistories(List<SearchHistoryBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        flSearchHistory.removeAllViews();
        // Walks backwards so the most recently added name, which sits at the end of the list,
        // appears first.
        for (int i = list.size() - 1; i >= 0; i--) {
            // Inflated without a parent, so the layout_ attributes on the item root are ignored.
            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.textview_gray_radio_frame, null);
            flSearchHistory.addView(view);
            final SearchHistoryBean bean = list.get(i);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_value);
            tvTitle.setText(bean.getName());
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A history tap opens results for that name and closes this screen, without
                    // changing the stored history.
                    Intent intent = new Intent(mContext, SearchResultActivity.class);
                    intent.putExtra("search_key", bean.getName());
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onHotSearchCompleted(List<HotSearchKeyBean> result) {
        Alert.hideWaiting(mContext);
        // A null list reports no response and leaves the hot section as it was.
        if (result == null) {
            Alert.showMessage(mContext, R.string.net_no_response);
        } else {
            showSearchTitle(result);
        }
    }

    /**
     * 显示热搜关键字
     */
    private void showSearchTitle(List<HotSearchKeyBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Each call rebuilds the hot-keyword chips from scratch, in list order.
        flSearchHot.removeAllViews();
        for (final HotSearchKeyBean bean : list) {
            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.textview_gray_radio_frame, null);
            flSearchHot.addView(view);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_value);
            tvTitle.setText(bean.getKey());
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hot keywords open CompanyInfoActivity by getOid rather than searching for
                    // the keyword text.
                    Intent intent = new Intent(mContext, CompanyInfoActivity.class);
                    intent.putExtra("extra_id", bean.getOid());
                    startActivity(intent);
                }
            });
        }
    }

}
