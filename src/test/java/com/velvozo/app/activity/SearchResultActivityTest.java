/*
 * Robolectric tests of the search result screen: the count header, paging by pull-up, the type,
 * capital, area, founding-time and sort filters, and the network error view. open builds the
 * screen for a keyword and keeps the activity, its PullToRefreshListView and the inner ListView in
 * fields that the helpers read. A rerun of the search is awaited through its waiting dialog being
 * hidden, and rows are read from the adapter wrapped inside the list's HeaderViewListAdapter.
 */
package com.velvozo.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velvozo.app.R;
import com.velvozo.app.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SearchResultActivityTest extends ServerTestBase {

    private SearchResultActivity activity;
    private PullToRefreshListView pull;
    private ListView list;

    /** Opens the results for the keyword and waits for the first page. */
    private void open(String keyword) {
        Intent intent = new Intent().putExtra(SearchResultActivity.EXTRA_SEARCH_KEY, keyword);
        activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        pull = (PullToRefreshListView) activity.findViewById(R.id.listview);
        list = pull.getRefreshableView();
        // The first answer ends in one of three states: an adapter set on the list, the no-result
        // view, or the network error view. Adding up visible() over the two views covers the last
        // two states.
        waitFor(() -> list.getAdapter() != null || visible(R.id.layout_no_item) + visible(R.id.layout_net_error) > 0);
    }

    private int visible(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
    }

    private Adapter rows() {
        // The ListView has header views, so its adapter is a HeaderViewListAdapter. In the wrapped
        // adapter, position 0 is the count header and companies start at 1.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The count header, or a company row's name (1 = first company). */
    private String row(int position, int id) {
        return ((TextView) rows().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Waits for the answer of a search the screen ran again (it hides its waiting dialog). */
    private static void waitForAnswer() {
        // This assumes the latest dialog is the screen's waiting dialog; if no dialog was ever
        // shown, getLatestDialog is null and this throws.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private void clickAndWait(View view) {
        view.performClick();
        waitForAnswer();
    }

    private void clickRow(int listId, int position) {
        ((ListView) activity.findViewById(listId)).performItemClick(null, position, 0);
        waitForAnswer();
    }

    /** The texts of a filter group's chips (type chips: name=count). */
    private String chips(int id) {
        ViewGroup group = (ViewGroup) activity.findViewById(id);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View chip = group.getChildAt(i);
            TextView count = (TextView) chip.findViewById(R.id.tv_count);
            // A chip with a tv_count is a type chip and reads as name=count. Any other chip has a
            // single text view.
            texts.append(i == 0 ? "" : " ").append(count == null ? ((TextView) chip.findViewById(R.id.text)).getText()
                    : ((TextView) chip.findViewById(R.id.tv_text)).getText() + "=" + count.getText());
        }
        return texts.toString();
    }

    /** A finger dragging the list up from its end, step by step, far enough to load more. */
    private void pullUp() {
        // Selecting the last row and letting the main looper run for 100 ms puts the list at its
        // end before the drag starts.
        list.setSelection(rows().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        int count = rows().getCount();
        // Events go upward in 20-pixel steps from 10 above the bottom: DOWN first, then MOVEs, and
        // UP once y is below 30, each event 20 ms after the last. For a view 400 pixels high, that
        // is 390 as DOWN, MOVEs down to 30, and UP at 10, twenty events in all.
        for (int y = pull.getHeight() - 10, i = 0; y >= 10; y -= 20, i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : y < 30 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y, 0));
        }
        // The wait is only for more rows than before the drag; callers check the exact count.
        waitFor(() -> rows().getCount() > count);
    }

    @Test
    public void aFullSearchShowsTheCountPagesOnPullUpAndARowOpensItsCompany() {
        // The header reports 23 matches. The first page holds 20 companies plus the header, which
        // is 21 rows, and one pull-up adds the last 3 for 24.
        open("科技");
        assertEquals("共找到23家与“科技”相关的企业", row(0, R.id.tv_count));
        assertEquals(21, rows().getCount());
        assertEquals("杭州云栈科技有限公司", row(1, R.id.tv_name));
        pullUp();
        assertEquals(24, rows().getCount());

        // ListView positions also count the ListView's own header views, so position 2 here is
        // expected to be the first company, c1001.
        list.performItemClick(null, 2, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c1001", intent.getStringExtra(CompanyInfoActivity.EXTRA_ID));
    }

    @Test
    public void eachFilterAndTheSortRerunTheSearchFromPageOne() {
        open("云栈");
        activity.findViewById(R.id.layout_result_filter).performClick();
        // Opening the filter panel fills the chip groups, and the type chips carry the counts from
        // the search answer.
        assertEquals("全部=2 企业=1 人员=0 产品=2", chips(R.id.layout_filter));
        assertEquals("不限 100万以内 100-500万 500-1000万 1000-5000万 5000万以上", chips(R.id.layout_capitals));
        // Type chip 1 leaves one company, which is two rows with the header, and its name appears
        // in tv_search_result.
        clickAndWait(((ViewGroup) activity.findViewById(R.id.layout_filter)).getChildAt(1));
        assertEquals(2, rows().getCount());
        assertEquals("企业", ((TextView) activity.findViewById(R.id.tv_search_result)).getText().toString());

        // a new keyword clears the filters
        activity.getSearch().setText("科技");
        activity.getSearch().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForAnswer();
        // Back to 21 rows: the new keyword ran with no filter left over.
        assertEquals(21, rows().getCount());
        // the first company's row, laid out again from the 云栈 row that showed its product line
        View reused = list.getChildAt(list.getHeaderViewsCount() + 1 - list.getFirstVisiblePosition());
        assertEquals("杭州云栈科技有限公司", ((TextView) reused.findViewById(R.id.tv_name)).getText().toString());
        // The keyword line this view showed for the earlier search must be hidden once the view is
        // reused.
        assertEquals(View.GONE, reused.findViewById(R.id.layout_keyword).getVisibility());
        // Capital chip 5 is the last band, and it leaves 4 matches.
        clickAndWait(((ViewGroup) activity.findViewById(R.id.layout_capitals)).getChildAt(5).findViewById(R.id.text));
        assertEquals("共找到4家与“科技”相关的企业", row(0, R.id.tv_count));
        assertEquals("深圳云帆科技有限公司", row(1, R.id.tv_name));
        // Sort row 1 reorders those four, and province row 1 then leaves one company, which is two
        // rows.
        clickRow(R.id.lv_sort, 1);
        assertEquals("资本最高", ((TextView) activity.findViewById(R.id.tv_sort_filter)).getText().toString());
        assertEquals("杭州锦程科技有限公司", row(1, R.id.tv_name));
        clickRow(R.id.lv_provices, 1);
        assertEquals("北京", ((TextView) activity.findViewById(R.id.tv_area_filter)).getText().toString());
        assertEquals(2, rows().getCount());
        assertEquals("北京海纳科技有限公司", row(1, R.id.tv_name));
        // Adding founding-time chip 5 on top of these filters matches nothing, so the no-item view
        // replaces the list.
        clickAndWait(((ViewGroup) activity.findViewById(R.id.layout_found_time)).getChildAt(5).findViewById(R.id.text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_no_item).getVisibility());
        assertEquals(View.GONE, pull.getVisibility());
    }

    @Test
    public void aRowReusedForACompanyWithoutCapitalShowsNone() {
        // The server's first listed company gets an empty zczb. Row 2 is then drawn into row 1's
        // view and must show an empty capital rather than keep the text left in that view.
        server.list("search_companies").getJSONObject(0).put("zczb", "");
        open("科技");
        View row = rows().getView(2, rows().getView(1, null, list), list);
        assertEquals("上海星河科技有限公司", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_registered_capital)).getText().toString());
    }

    @Test
    public void aServerThatIsDownShowsTheNetworkErrorViewUntilASearchSucceeds() throws Exception {
        server.stop();
        // Because the server is stopped before open, the first load ends on the network error view
        // with the list hidden.
        open("科技");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_net_error).getVisibility());
        assertEquals(View.GONE, pull.getVisibility());

        restartServer();
        // After the restart, the IME search action reruns the same keyword. The error view hides
        // and the first page returns as 20 companies plus the header.
        activity.getSearch().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForAnswer();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_net_error).getVisibility());
        assertEquals(21, rows().getCount());
    }
}
