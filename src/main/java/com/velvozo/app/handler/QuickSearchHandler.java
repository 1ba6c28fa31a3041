/*
 * Backs the quick search screen: keyword search, hot search keys and search history. Each method
 * does its DAO work inside runBack, and those that return data pass it to the callback inside
 * runFront. The callback is set only by init, not by the constructor, so init must be called with
 * a Context implementing UICallback before any method that reports back, or the callback call
 * meets a null field.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.velvozo.app.bean.HotSearchKeyBean;
import com.velvozo.app.bean.QuickSearchOrgIn;
import com.velvozo.app.bean.QuickSearchOrgInfoBean;
import com.velvozo.app.bean.local.SearchHistoryBean;
import com.velvozo.app.dao.MainDao;

import java.util.List;

public class QuickSearchHandler extends BaseHandler {
    private MainDao dao;
    private UICallback callback;

    public QuickSearchHandler(Context context) {
        super(context);
        dao = new MainDao(context);
    }

    /**
     * The cast throws ClassCastException when the Context does not implement UICallback.
     */
    public void init(Context context) {
        callback = (UICallback) context;
    }

    public void onSearch(final String keyword) {
        final QuickSearchOrgIn params = new QuickSearchOrgIn();
        params.setKeyword(keyword);
        runBack(new Runnable() {
            @Override
            public void run() {
                final List<QuickSearchOrgInfoBean> list = dao.quickSearch(params);
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSearchCompleted(list);
                    }
                });
            }
        });
    }

    /**
     * Nothing is reported to the callback here; the only effect is whatever hotSearch does inside
     * the DAO.
     */
    public void onHotSearch() {
        runBack(new Runnable() {
            @Override
            public void run() {
                dao.hotSearch();
            }
        });
    }

    /**
     * Separate from onHotSearch: this reads keys through localHotSearch and hands them to
     * onHotSearchCompleted.
     */
    public void getLocalHotSearch() {
        runBack(new Runnable() {
            @Override
            public void run() {
                final List<HotSearchKeyBean> hotKeys = dao.localHotSearch();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        callback.onHotSearchCompleted(hotKeys);
                    }
                });
            }
        });
    }

    public void onGetHistories() {
        runBack(new Runnable() {
            @Override
            public void run() {
                final List<SearchHistoryBean> histories = dao.getSearchHistories();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        callback.onGetHistoriesCompleted(histories);
                    }
                });
            }
        });
    }

    /**
     * The save runs inside runBack and sends no callback, so the caller learns nothing of success
     * or failure.
     */
    public void onSaveHistories(final List<SearchHistoryBean> histories) {
        runBack(new Runnable() {
            @Override
            public void run() {
                dao.saveSearchHistory(histories);
            }
        });
    }

    public interface UICallback {
        void onSearchCompleted(List<QuickSearchOrgInfoBean> list);

        void onHotSearchCompleted(List<HotSearchKeyBean> hotKeys);

        void onGetHistoriesCompleted(List<SearchHistoryBean> histories);
    }
}
