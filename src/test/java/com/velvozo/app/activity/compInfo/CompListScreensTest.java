/*
 * Drives every company list screen in Robolectric against the stub server from ServerTestBase and
 * checks what each screen shows against the server's own data, read back through server.object.
 * The SCREENS table pairs each activity with its data section, count string and row-text
 * extractor, so most tests loop over it instead of naming screens. Helpers find the ListView
 * inside either kind of pull-to-refresh view, read row text from the views the adapter builds, tap
 * data rows and simulate a finger pull. open sets the static GlobalData.COMP_ID before building
 * the activity, so the company must be chosen before each screen is created.
 */
package com.velvozo.app.activity.compInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.ServerTestBase;
import com.velvozo.app.activity.WebViewActivity;
import com.velvozo.app.adapter.CompInfoViewPageAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Function;

/** The company list screens against the replacement server's 301 and 307. */
public class CompListScreensTest extends ServerTestBase {

    /** One list screen: its class, 301 type, count suffix and what identifies a data row on it. */
    private static class Screen {
        /**
         * Activity class that open builds for this screen.
         */
        final Class<? extends Activity> type;
        /**
         * Key under sections/<company> in the server's store that holds this screen's rows; also
         * used as the assertion message, so a failure names the screen.
         */
        final String section;
        /**
         * String resource placed after txt_string_sum and the row count to form the expected count
         * header.
         */
        final int countSuffix;
        /**
         * Picks from one server row the value that the screen's row view must contain; tests only
         * check that it appears somewhere in the shown page.
         */
        final Function<JSONObject, String> rowText;

        Screen(Class<? extends Activity> type, String section, int countSuffix, Function<JSONObject, String> rowText) {
            this.type = type;
            this.section = section;
            this.countSuffix = countSuffix;
            this.rowText = rowText;
        }
    }

    /**
     * Read by both loop tests, so a screen added here is covered by both; its section must exist
     * for c1001 on the server, or getJSONArray returns null and rows.size() throws.
     */
    private static final Screen[] SCREENS = {
            new Screen(CompInvestorActivity.class, "equity", R.string.txt_comp_investor_count,
                    row -> row.getJSONObject("shareholder").getString("gdmc")),
            new Screen(CompAnnualReportActivity.class, "annual", R.string.txt_comp_annual_report_count, row -> row.getString("bsnd")),
            new Screen(InvestorAbordActivity.class, "outbound", R.string.txt_investor_abord_count, row -> row.getString("zwmc")),
            new Screen(CourtAnnouncementActivity.class, "notice", R.string.txt_court_announcement_count, row -> row.getString("bg")),
            new Screen(JudgementDocumentActivity.class, "adjudication", R.string.txt_judgement_document_count, row -> row.getString("ah")),
            new Screen(CompUnCreditEnforceActivity.class, "uncredit", R.string.txt_uncredit_enforce_count, row -> row.getString("ajbh")),
            new Screen(CompDebetorActivity.class, "enforce", R.string.txt_debetor_count, row -> row.getString("ajbh")),
            new Screen(ChangeRecordActivity.class, "modify", R.string.txt_modified_count, row -> row.getString("bgh")),
            new Screen(CompBrandActivity.class, "trademark", R.string.txt_brand_count, row -> row.getString("zch")),
            new Screen(CompPatentInfoActivity.class, "patent", R.string.txt_comp_patent_count, row -> row.getString("sqh")),
            new Screen(CompCopyrightActivity.class, "copyright", R.string.txt_comp_copyright_count, row -> row.getString("djh")),
            new Screen(CompNewsActivity.class, "news", R.string.txt_comp_news_count, row -> row.getString("bt")),
            new Screen(CompRecruitInfoActivity.class, "recruitment", R.string.txt_comp_recruit_info_count, row -> row.getString("zwmc")),
    };

    /**
     * For each screen, company c1001 must show the count header and the first page, and c1002 must
     * show the no-content layout with no adapter set.
     */
    @Test
    public void eachScreenShowsTheServersFirstPageAndCountOrNoContent() {
        for (Screen screen : SCREENS) {
            // Expected rows come straight from the server's store, so the expected count does not
            // depend on what the screen fetched.
            JSONArray rows = server.object("sections").getJSONObject("c1001").getJSONArray(screen.section);
            Activity activity = open(screen.type, "c1001");
            ListView list = listOf(activity);
            waitFor(() -> list.getAdapter() != null);
            // Expected header is txt_string_sum, then the decimal row count, then the screen's
            // suffix; with 25 rows the middle part is "25".
            String count = activity.getString(R.string.txt_string_sum) + rows.size() + activity.getString(screen.countSuffix);
            assertEquals(screen.section, count, countText(list));
            String[] shown = rowTexts(list);
            // Only one page shows at first: a section longer than DEFAULT_PAGE_SIZE shows exactly
            // that many rows, a shorter one shows all of its rows.
            assertEquals(screen.section, Math.min(rows.size(), GlobalData.DEFAULT_PAGE_SIZE), shown.length);
            for (int i = 0; i < shown.length; i++) {
                String expected = screen.rowText.apply(rows.getJSONObject(i));
                // Order within the page is not checked: each expected value only has to appear in
                // the rows joined with "|".
                assertTrue(screen.section + " row " + expected, String.join("|", shown).contains(expected));
            }

            // c1002 must have no rows in any section these screens use.
            Activity empty = open(screen.type, "c1002");
            View noContent = empty.findViewById(R.id.layout_no_content);
            waitFor(() -> noContent.getVisibility() == View.VISIBLE);
            // An empty result must leave the list without any adapter at all, not with an empty
            // one.
            assertNull(screen.section, listOf(empty).getAdapter());
        }
    }

    /**
     * The notice section of c1001 must hold more than one page and at most two, since a single
     * pull has to bring in every row and then stop paging.
     */
    @Test
    public void pullUpLoadsTheNextPageAndTheLastPageStopsPaging() {
        JSONArray rows = server.object("sections").getJSONObject("c1001").getJSONArray("notice");
        Activity activity = open(CourtAnnouncementActivity.class, "c1001");
        PullToRefreshScrollView refreshView = activity.findViewById(R.id.refresh_view);
        ListView list = listOf(activity);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(GlobalData.DEFAULT_PAGE_SIZE, rowTexts(list).length);
        // PULL_FROM_END means only a pull at the bottom of the list asks for more.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_END, refreshView.getMode());

        pullUp(refreshView);
        // Waiting on the full section size proves the second page held all remaining rows.
        waitFor(() -> rowTexts(list).length == rows.size());
        assertTrue(rowTexts(list)[rows.size() - 1].contains(rows.getJSONObject(rows.size() - 1).getString("bg")));
        // Once the last page is in, the view refuses further pulls.
        assertEquals(PullToRefreshBase.Mode.DISABLED, refreshView.getMode());
    }

    /**
     * With the server stopped before the screen opens, the first load fails: the network error
     * layout shows and the refresh view is hidden.
     */
    @Test
    public void aServerThatIsDownShowsTheNetworkError() {
        server.stop();
        Activity activity = open(CompBrandActivity.class, "c1001");
        View error = activity.findViewById(R.id.layout_network_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.refresh_view).getVisibility());
    }

    @Test
    public void newsAndRecruitmentRowsOpenTheirLinkInTheWebPage() {
        // Each case is screen class, section key and expected title resource of the web page.
        Object[][] cases = {{CompNewsActivity.class, "news", R.string.title_comp_news},
                {CompRecruitInfoActivity.class, "recruitment", R.string.title_comp_recruit_info}};
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Activity activity = open((Class<? extends Activity>) c[0], "c1001");
            ListView list = listOf(activity);
            waitFor(() -> list.getAdapter() != null);
            // Link of the second server row (index 1), matching the row tapped below.
            String link = server.object("sections").getJSONObject("c1001").getJSONArray((String) c[1])
                    .getJSONObject(1).getString("lj");
            clickRow(list, 1);
            // The tap must start WebViewActivity; its intent is reused to build the page so the
            // page gets the same extras.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

            Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            WebView webView = page.findViewById(R.id.wb_instruction);
            assertEquals(link, shadowOf(webView).getLastLoadedUrl());
            assertEquals(page.getString((Integer) c[2]), ((TextView) page.findViewById(R.id.title)).getText().toString());

            // A load failure fed to the page's own WebViewClient must swap the web view for the
            // network error layout with the load-failed tip.
            shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", link);
            assertEquals(View.VISIBLE, page.findViewById(R.id.layout_network_error).getVisibility());
            assertEquals(View.GONE, webView.getVisibility());
            assertEquals(page.getString(R.string.txt_load_failed), ((TextView) page.findViewById(R.id.tv_tips)).getText().toString());
        }
    }

    /**
     * In c1001's adjudication rows, row 2 opens nothing and row 0 opens its text; an unknown
     * number shows the error layout.
     */
    @Test
    public void aJudgementRowOpensItsTextAndARowWithoutNumberOpensNothing() {
        Activity activity = open(JudgementDocumentActivity.class, "c1001");
        ListView list = listOf(activity);
        waitFor(() -> list.getAdapter() != null);
        JSONArray rows = server.object("sections").getJSONObject("c1001").getJSONArray("adjudication");
        clickRow(list, 2);
        // getNextStartedActivity removes what it returns, so this null also means the later call
        // sees only the start caused by row 0.
        assertNull(shadowOf(activity).getNextStartedActivity());

        clickRow(list, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String xh = rows.getJSONObject(0).getString("xhEnc");
        // The row passes its xhEnc value, not its case number, as EXTRA_XH.
        assertEquals(xh, intent.getStringExtra(AdjudicationInfoActivity.EXTRA_XH));
        Activity text = Robolectric.buildActivity(AdjudicationInfoActivity.class, intent).setup().get();
        TextView content = text.findViewById(R.id.tv_content);
        // The text arrives asynchronously, so the test waits for any content before comparing.
        waitFor(() -> content.getText().length() > 0);
        JSONObject judgement = server.object("judgements").getJSONObject(xh);
        assertEquals(judgement.getString("wsbt"), ((TextView) text.findViewById(R.id.tv_title)).getText().toString());
        // The server's body is HTML, so it is compared after the same Html.fromHtml rendering the
        // view shows.
        assertEquals(Html.fromHtml(judgement.getString("xxxx")).toString(), content.getText().toString());

        Activity unknown = Robolectric.buildActivity(AdjudicationInfoActivity.class,
                new Intent().putExtra(AdjudicationInfoActivity.EXTRA_XH, "missing")).setup().get();
        View error = unknown.findViewById(R.id.layout_network_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // A number the server does not know leaves the detail layout hidden.
        assertEquals(View.GONE, unknown.findViewById(R.id.layout_detail).getVisibility());
    }

    @Test
    public void anAnnualReportRowOpensThatReport() {
        Activity activity = open(CompAnnualReportActivity.class, "c1001");
        ListView list = listOf(activity);
        waitFor(() -> list.getAdapter() != null);
        JSONObject report = null;
        // Finds the server row whose bsnd appears in the first shown row, so the test does not
        // depend on list order; if several match, the last one wins, and if none match, report
        // stays null.
        for (Object row : server.object("sections").getJSONObject("c1001").getJSONArray("annual")) {
            if (rowTexts(list)[0].contains(((JSONObject) row).getString("bsnd"))) {
                report = (JSONObject) row;
            }
        }
        clickRow(list, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The tap passes that row's enCoXh as EXTRA_ENCOXH.
        assertEquals(report.getString("enCoXh"), intent.getStringExtra(CompBaseAnnualInfoActivity.EXTRA_ENCOXH));

        Activity page = Robolectric.buildActivity(CompBaseAnnualInfoActivity.class, intent).setup().get();
        // Title is the row's bsnd followed by the txt_annual_report string.
        assertEquals(report.getString("bsnd") + page.getString(R.string.txt_annual_report),
                ((TextView) page.findViewById(R.id.title)).getText().toString());
        // Expected value is cyrs under annual_reports/<enCoXh>/report_base in the server's store.
        String employees = server.object("annual_reports").getJSONObject(report.getString("enCoXh"))
                .getJSONObject("report_base").getString("cyrs");
        ViewPager pager = page.findViewById(R.id.view_pager);
        // The first tab's view must come to contain it; waitFor covers the asynchronous load.
        waitFor(() -> text(((CompInfoViewPageAdapter) pager.getAdapter()).getItem(0).getView()).contains(employees));
    }

    @Test
    public void afterAPullUpARowStillOpensTheReportItShows() {
        // Company s001 must have more than one page of annual reports so the pull adds rows.
        Activity activity = open(CompAnnualReportActivity.class, "s001");
        ListView list = listOf(activity);
        waitFor(() -> list.getAdapter() != null);
        pullUp(activity.findViewById(R.id.refresh_view));
        waitFor(() -> rowTexts(list).length > GlobalData.DEFAULT_PAGE_SIZE);
        clickRow(list, 3);
        String title = shadowOf(activity).getNextStartedActivity().getStringExtra(CompBaseAnnualInfoActivity.EXTRA_TITLE);
        // After the list grew, the tapped row still sends its own title; trim removes the trailing
        // space that text appends after each child view.
        assertEquals(rowTexts(list)[3].trim(), title);
    }

    /**
     * Every list screen, four annual-report tabs and the change-record fragment must each survive
     * one failed page load and fetch that page at the next pull.
     */
    @Test
    public void aLaterPageThatFailedLoadsAtTheNextPull() throws Exception {
        putT17();
        for (Screen screen : SCREENS) {
            // Each screen's root is its content view, where listOf and the pull target are looked
            // up.
            failAPageThenLoadIt(open(screen.type, "t17").findViewById(android.R.id.content), screen.section);
        }
        // These tabs sit at pager positions 2 to 5: i = 0 selects position 2 for "adjunctive", i =
        // 3 selects position 5 for "website".
        String[] tabs = {"adjunctive", "abnormity", "inspection", "website"};
        for (int i = 0; i < tabs.length; i++) {
            ViewPager pager = open(CompBaseAnnualInfoActivity.class, "t17").findViewById(R.id.view_pager);
            // Selecting the tab makes the pager create its fragment, so getItem(i + 2).getView()
            // has a view to search.
            pager.setCurrentItem(i + 2);
            failAPageThenLoadIt(((CompInfoViewPageAdapter) pager.getAdapter()).getItem(i + 2).getView(), tabs[i]);
        }
        Fragment changes = new ChangeRecordFragment();
        // The hint is set before the fragment is attached, so it is already marked visible when it
        // starts.
        changes.setUserVisibleHint(true);
        FragmentManager host = Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager();
        // Hosted alone in a bare FragmentActivity; executePendingTransactions runs the commit now
        // so getView is not null on the next line.
        host.beginTransaction().add(android.R.id.content, changes).commit();
        host.executePendingTransactions();
        failAPageThenLoadIt(changes.getView(), "modify");
    }

    /** Company t17: c1001's sections, each list at least 21 rows long (a page and more). */
    private void putT17() {
        // Round-trips through a JSON string to get a deep copy, so padding never changes c1001's
        // own arrays.
        JSONObject t17 = JSON.parseObject(server.object("sections").getJSONObject("c1001").toJSONString());
        for (Object rows : t17.values()) {
            // Pads each array with copies of its first row up to 21 rows; a 5-row array gets 16
            // copies. Each array needs at least one row to copy, and non-array values are left as
            // they are.
            while (rows instanceof JSONArray && ((JSONArray) rows).size() < 21) {
                ((JSONArray) rows).add(JSON.parseObject(((JSONArray) rows).getString(0)));
            }
        }
        // Stored under sections/t17 so open(type, "t17") reads it.
        server.object("sections").put("t17", t17);
    }

    /** Page 1 of t17's section under root; a pull while the server is down fails, the next one loads the rest. */
    private void failAPageThenLoadIt(View root, String section) throws Exception {
        ListView list = listOf(root);
        waitFor(() -> list.getAdapter() != null);
        // t17 lists are longer than a page, so exactly one page shows first.
        assertEquals(section, GlobalData.DEFAULT_PAGE_SIZE, rowTexts(list).length);
        // Pull target is the pull-to-refresh scroll view when the screen has one, else the
        // pull-to-refresh list itself; both are cast to PullToRefreshBase below.
        View pull = root.findViewById(R.id.refresh_view) != null ? root.findViewById(R.id.refresh_view) : root.findViewById(R.id.listview);
        server.stop();
        // Toast count is taken before the pull so the wait below detects the failure toast that
        // the pull causes.
        int toasts = ShadowToast.shownToastCount();
        pullUp(pull);
        // Also waits for the refresh to end, so the next pull starts from an idle view.
        waitFor(() -> ShadowToast.shownToastCount() > toasts && !((PullToRefreshBase<?>) pull).isRefreshing());
        // The server is restarted and t17 put back before the second pull.
        restartServer();
        putT17();
        pullUp(pull);
        waitFor(() -> !((PullToRefreshBase<?>) pull).isRefreshing());
        // Matching the full section size means the page lost to the outage was requested again,
        // not skipped.
        assertEquals(section, server.object("sections").getJSONObject("t17").getJSONArray(section).size(), rowTexts(list).length);
    }

    private static Activity open(Class<? extends Activity> type, String companyId) {
        // COMP_ID is static, so each open overwrites the company for every screen built after it.
        GlobalData.COMP_ID = companyId;
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The screen's list: the pull-to-refresh list's own ListView, or the list inside the pull-to-refresh scroll view. */
    private static ListView listOf(Activity activity) {
        return listOf(activity.findViewById(android.R.id.content));
    }

    /**
     * R.id.listview is either a PullToRefreshListView, whose inner ListView is used, or a plain
     * ListView inside the pull-to-refresh scroll view; any other type throws ClassCastException.
     */
    private static ListView listOf(View root) {
        View view = root.findViewById(R.id.listview);
        return view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
    }

    /** The count header: the first row of the adapters that draw it as a row, else the list's header view. */
    private static String countText(ListView list) {
        ListAdapter rows = rowsOf(list);
        // Adapters with two view types draw the count as their position 0; otherwise position 0 of
        // the list's own adapter is taken, which is the header view when the list wraps its
        // adapter.
        View header = rows.getViewTypeCount() == 2 ? rows.getView(0, null, list) : list.getAdapter().getView(0, null, list);
        return ((TextView) header.findViewById(R.id.tv_count)).getText().toString();
    }

    private static ListAdapter rowsOf(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Unwraps a HeaderViewListAdapter so positions count only the screen's own rows.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The text of each data row, read from the views the screen's adapter makes. */
    private static String[] rowTexts(ListView list) {
        ListAdapter rows = rowsOf(list);
        // With two view types, position 0 is the count row and is skipped: a 21-item adapter
        // yields 20 row texts.
        int first = rows.getViewTypeCount() == 2 ? 1 : 0;
        String[] texts = new String[rows.getCount() - first];
        for (int i = first; i < rows.getCount(); i++) {
            texts[i - first] = text(rows.getView(i, null, list));
        }
        return texts;
    }

    /**
     * Collects text depth-first: a TextView gives its text, a ViewGroup gives each child's text
     * followed by a space, and any other view gives an empty string.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return text.toString();
    }

    /** Taps the given data row (after the count header). */
    private static void clickRow(ListView list, int row) {
        // Offsets by the header views so row 0 is the first row after them.
        int position = list.getHeaderViewsCount() + row;
        // The row view is built fresh from the adapter, and the position is passed as both
        // position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Scrolls to the bottom and drags up past the footer from inside the view, as a finger does. */
    private static void pullUp(View refreshView) {
        View inner = ((PullToRefreshBase<?>) refreshView).getRefreshableView();
        // Ten steps reach the bottom of a long list: a ListView scrolls by its own height each
        // time, any other view jumps to y = 100000.
        for (int i = 0; i < 10; i++) {
            if (inner instanceof ListView) {
                ((ListView) inner).scrollListBy(inner.getHeight());
            } else {
                inner.scrollTo(0, 100000);
            }
        }
        float x = refreshView.getWidth() / 2f;
        // Six touch points at the horizontal middle, moving from y = 300 up to 0, pass to drag as
        // one upward swipe from inside the view.
        drag(refreshView, new float[] {x, x, x, x, x, x}, new float[] {300, 280, 250, 200, 100, 0});
    }
}
