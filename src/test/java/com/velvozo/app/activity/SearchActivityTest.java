/*
 * Robolectric tests of the search screen against the server kept by ServerTestBase: quick-search
 * rows while typing, the history chips, the hot-word chips, and the intent each choice starts.
 * Each test opens a fresh SearchActivity. chips reads the labels out of a FlowLayout in child
 * order, and nextStarted pops the intent the screen started. History and hot words are kept in the
 * local database through MainDao, so tests seed or inspect them there and then open a screen to
 * see the result.
 */
package com.velvozo.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.ServerTestBase;
import com.velvozo.app.adapter.QuickSearchAdapter;
import com.velvozo.app.bean.QuickSearchOrgInfoBean;
import com.velvozo.app.dao.MainDao;
import com.zalrivo.aframework.view.flowlayout.FlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class SearchActivityTest extends ServerTestBase {

    private static SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /** The chips' texts of a FlowLayout, in screen order. */
    private static List<String> chips(SearchActivity activity, int id) {
        // Each chip is a child view whose label is its tv_value TextView, so the order returned is
        // the child order the history test compares.
        FlowLayout layout = (FlowLayout) activity.findViewById(id);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            texts.add(((TextView) layout.getChildAt(i).findViewById(R.id.tv_value)).getText().toString());
        }
        return texts;
    }

    private static Intent nextStarted(SearchActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void typingShowsQuickSearchRowsAndARowOpensTheCompany() {
        SearchActivity activity = open();
        // A keyword that matches one company gives one row and hides the hot-word area.
        activity.getSearch().setText("云栈");
        ListView list = (ListView) activity.findViewById(R.id.listview);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("杭州云栈科技有限公司", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_search_hot).getVisibility());

        // The row click starts CompanyInfoActivity with c1001 as EXTRA_ID.
        list.performItemClick(row, 0, 0);
        Intent intent = nextStarted(activity);
        assertEquals(CompanyInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c1001", intent.getStringExtra(CompanyInfoActivity.EXTRA_ID));

        // clearing the box brings the hot words back in place of the rows
        activity.getSearch().setText("");
        waitFor(() -> activity.findViewById(R.id.layout_search_hot).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aQuickSearchRowReusedForAnItemWithoutNameOrBrandShowsNeither() {
        SearchActivity activity = open();
        // The first item has a marked-up name and a brand, and the second item has neither. Row
        // 0's view is passed as the convertView for row 1, so the texts row 0 set must be cleared
        // rather than kept.
        QuickSearchOrgInfoBean named = new QuickSearchOrgInfoBean();
        named.setMc("杭州<em>云栈</em>科技有限公司");
        named.setPpzd("云栈");
        QuickSearchAdapter adapter = new QuickSearchAdapter(activity, List.of(named, new QuickSearchOrgInfoBean()));
        ListView list = (ListView) activity.findViewById(R.id.listview);
        View row = adapter.getView(1, adapter.getView(0, null, list), list);
        assertEquals("", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_ppzd)).getText().toString());
    }

    @Test
    public void submittedKeywordsMakeTheHistoryNewestFirstAtMostFive() {
        MainDao dao = new MainDao(RuntimeEnvironment.getApplication());
        String[] keywords = {"星河", "明远", "泓图", "云栈", "青禾", "海晏"};
        for (int i = 0; i < keywords.length; i++) {
            // Before the i-th keyword is submitted, the screen shows min(i, 5) history chips, for
            // example 0 before the first and 5 before the sixth.
            int shown = Math.min(i, 5);
            SearchActivity activity = open();
            waitFor(() -> chips(activity, R.id.fl_search_history).size() == shown);
            activity.getSearch().setText(keywords[i]);
            // The IME search action starts SearchResultActivity with the typed keyword. The loop
            // then waits until the DAO holds that keyword, because the next screen reads the
            // history from there.
            activity.getSearch().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals(keywords[i], nextStarted(activity).getStringExtra(SearchResultActivity.EXTRA_SEARCH_KEY));
            String saved = keywords[i];
            waitFor(() -> dao.getSearchHistories().stream().anyMatch(bean -> bean.getName().equals(saved)));
        }
        SearchActivity activity = open();
        waitFor(() -> chips(activity, R.id.fl_search_history).size() == 5);
        // The history is newest first and capped at five, so the keyword submitted first has
        // dropped out.
        assertEquals(List.of("海晏", "青禾", "云栈", "泓图", "明远"), chips(activity, R.id.fl_search_history));

        // a chip runs that search
        ((FlowLayout) activity.findViewById(R.id.fl_search_history)).getChildAt(2).findViewById(R.id.tv_value).performClick();
        // Chip 2 of the newest-first list holds the fourth keyword submitted.
        Intent intent = nextStarted(activity);
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("云栈", intent.getStringExtra(SearchResultActivity.EXTRA_SEARCH_KEY));
    }

    @Test
    public void aHotWordChipOpensItsCompany() {
        // what the main screen does at start (200 into the local DB)
        new MainDao(RuntimeEnvironment.getApplication()).hotSearch();
        SearchActivity activity = open();
        waitFor(() -> chips(activity, R.id.fl_search_hot).size() > 0);
        List<String> hot = chips(activity, R.id.fl_search_hot);
        // The chip is found by its text because the order of the hot words is not fixed here; it
        // must open company c1002.
        int at = hot.indexOf("海晏");
        ((FlowLayout) activity.findViewById(R.id.fl_search_hot)).getChildAt(at).findViewById(R.id.tv_value).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(CompanyInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c1002", intent.getStringExtra(CompanyInfoActivity.EXTRA_ID));
    }

    @Test
    public void theHotWordsAreThoseOfTheLastAnswer() {
        MainDao dao = new MainDao(RuntimeEnvironment.getApplication());
        dao.hotSearch();
        // A word is removed on the server and the words are fetched again. The screen must then
        // show exactly the words of the second answer, in that answer's order.
        server.object("hot_words").remove("王晓明");
        dao.hotSearch();
        SearchActivity activity = open();
        waitFor(() -> chips(activity, R.id.fl_search_hot).size() > 0);
        assertEquals(List.of("云栈", "海晏", "星河科技"), chips(activity, R.id.fl_search_hot));
    }
}
