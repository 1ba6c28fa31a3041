/*
 * Robolectric tests of the company detail screen in both of its modes against the server kept by
 * ServerTestBase: BASE_INFO with six registration tabs and ANNUAL_INFO with seven annual-report
 * tabs. open sets GlobalData.COMP_ID and builds the activity from an intent with the type, title,
 * encoxh and source. showTab taps a tab, waits for the waiting dialog to close, and flattens the
 * page's visible texts with shown. assertShows then looks for expected fragments in that flat
 * text. The tests cover filled and empty sections, paging of the branch list, loads that failed,
 * and a stopped server.
 */
package com.velvozo.app.activity.compInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.ServerTestBase;
import com.velvozo.app.adapter.CompInfoViewPageAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CompBaseAnnualInfoActivityTest extends ServerTestBase {
    private CompBaseAnnualInfoActivity activity;

    private void open(String companyId, int type, String encoxh) {
        // The intent carries no company id, so GlobalData.COMP_ID is set before the activity is
        // built.
        GlobalData.COMP_ID = companyId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompBaseAnnualInfoActivity.class)
                .putExtra(CompBaseAnnualInfoActivity.EXTRA_TYPE, type)
                .putExtra(CompBaseAnnualInfoActivity.EXTRA_TITLE, "年度报告")
                .putExtra(CompBaseAnnualInfoActivity.EXTRA_ENCOXH, encoxh)
                .putExtra(CompBaseAnnualInfoActivity.EXTRA_SOURCE, "1");
        activity = Robolectric.buildActivity(CompBaseAnnualInfoActivity.class, intent).setup().get();
    }

    /** Taps the tab and gives the text its page shows once the server has answered. */
    private String showTab(int index) {
        // The strip's first child is the row that holds the tabs, so index picks a tab. After the
        // tap, the tab must be selected and page() checks that the pager is on the same index.
        View tab = ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_strip)).getChildAt(0)).getChildAt(index);
        tab.performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(tab.isSelected());
        return shown(page(index));
    }

    private View page(int index) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(index, pager.getCurrentItem());
        return ((CompInfoViewPageAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static String shown(View view) {
        // Walks the tree depth first and skips any view that is not VISIBLE together with its
        // children. Each TextView's text is appended followed by a bar, so a visible group holding
        // texts A and B gives "A|B|".
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static void assertShows(String page, String... texts) {
        for (String text : texts) {
            assertTrue(text + " not in " + page, page.contains(text));
        }
    }

    @Test
    public void registrationTabsShowTheCompanysSections() {
        open("c1001", CompBaseAnnualInfoActivity.BASE_INFO, null);
        assertEquals("企业基本信息", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // One row of expected fragments per tab, in tab order.
        String[][] expected = {
                {"5000万人民币", "周立衡", "330100000123456", "软件开发；信息技术咨询服务；数据处理", "杭州市市场监督管理局"},
                {"共3位主要人员", "沈雅琴", "总经理", "陆明远"},
                {"共23个分支机构", "杭州云栈科技有限公司第1分公司", "第20分公司"},
                {"共2条经营异常信息", "未按规定期限公示年度报告", "2019-10-11", "通过登记的住所无法联系"},
                {"共2条抽查检查信息", "西湖区市场监督管理局", "未发现问题"},
                {"共2个网站", "云栈开发者中心", "www.yunzhan-tech.cn", "2013-01-08", "浙ICP备13001234号-2"}};
        for (int i = 0; i < expected.length; i++) {
            assertShows(showTab(i), expected[i]);
        }
    }

    @Test
    public void branchListLoadsItsNextPageOnPullUp() {
        open("c1001", CompBaseAnnualInfoActivity.BASE_INFO, null);
        // The branch tab first shows branches up to the 20th of 23, so the 21st is absent.
        assertFalse(showTab(2).contains("第21分公司"));
        PullToRefreshBase<?> refresh = (PullToRefreshBase<?>) page(2).findViewById(R.id.refresh_view);
        ((ViewGroup) refresh.getRefreshableView()).scrollTo(0, 100000);
        long now = SystemClock.uptimeMillis();
        // DOWN at y 300, MOVEs to 280, 270 and 0, then UP: an upward drag of 300 pixels, with
        // every event given the same timestamp.
        int[][] pull = {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 280}, {MotionEvent.ACTION_MOVE, 270},
                {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}};
        for (int[] event : pull) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, event[0], refresh.getWidth() / 2f, event[1], 0));
        }
        waitFor(() -> shown(page(2)).contains("第23分公司"));
        assertShows(shown(page(2)), "共23个分支机构", "第1分公司", "第21分公司");
        // Once all 23 branches are shown, the pull mode is DISABLED.
        assertEquals(PullToRefreshBase.Mode.DISABLED, refresh.getMode());
    }

    @Test
    public void annualReportTabsShowTheReport() {
        open("c1001", CompBaseAnnualInfoActivity.ANNUAL_INFO, "r2024c1001");
        assertEquals("年度报告", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        String[][] expected = {
                {"330100000123456", "开业", "企业通信地址", "杭州市西湖区文三路90号", "从业人数", "96"},
                {"共2个网站", "云栈旗舰店", "网店", "yunzhan.shop.example.cn"},
                {"共2个股东", "周立衡", "2024-01-10", "认缴3000万元，货币", "沈雅琴", "无确切时间", "实缴出资未公示"},
                {"共1条对外投资信息", "杭州云栈数据服务有限公司", "注册号：330100000777001"},
                {"销售总额", "2400万元", "纳税总额", "120万元"},
                {"共1条对外担保信息", "杭州银行", "连带保证"},
                {"共2条变更记录", "企业联系电话", "0571-88000000", "0571-88001234"}};
        for (int i = 0; i < expected.length; i++) {
            assertShows(showTab(i), expected[i]);
        }
    }

    @Test
    public void emptySectionsShowNoContent() {
        // For company c1002 only the first tab has data. Each other base tab shows the empty text
        // and no line starting with the count prefix.
        open("c1002", CompBaseAnnualInfoActivity.BASE_INFO, null);
        assertShows(showTab(0), "王海晏", "200万人民币");
        for (int i = 1; i < 6; i++) {
            String page = showTab(i);
            assertShows(page, "暂无内容");
            assertFalse(page.contains("共"));
        }
        open("c1001", CompBaseAnnualInfoActivity.ANNUAL_INFO, "r2023c1001");
        assertShows(showTab(0), "85");
        // In the r2023c1001 report, tabs 1 and 5 hold nothing but the empty text.
        assertEquals("暂无内容|", showTab(1));
        assertEquals("暂无内容|", showTab(5));
        assertShows(showTab(6), "共1条变更记录", "80");
    }

    @Test
    public void aTabWhoseFirstLoadFailedLoadsWhenShownAgainWithOneCountHeader() throws Exception {
        // The loop covers each type value from BASE_INFO to ANNUAL_INFO.
        for (int type = CompBaseAnnualInfoActivity.BASE_INFO; type <= CompBaseAnnualInfoActivity.ANNUAL_INFO; type++) {
            // Tabs after the first are shown while the server is down, so their first loads fail.
            // After the restart, every tab including tab 0 must load when shown again and keep
            // exactly one header view on its list.
            server.stop();
            open("c1001", type, "r2024c1001");
            int tabs = ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount();
            for (int i = 1; i < tabs; i++) {
                showTab(i);
            }
            restartServer();
            for (int i = 0; i < tabs; i++) {
                assertFalse(type + "/" + i, showTab(i).contains(string(R.string.net_no_response)));
                ListView list = page(i).findViewById(R.id.listview);
                // Pages without a listview pass this check.
                assertTrue(type + "/" + i, list == null || list.getHeaderViewsCount() == 1);
            }
        }
    }

    @Test
    public void serverDownShowsNetworkError() {
        server.stop();
        open("c1001", CompBaseAnnualInfoActivity.BASE_INFO, null);
        // With the server stopped, the first tab's failed load also shows a toast, while each
        // other base tab shows only the error text.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络不给力，请稍后再试", ShadowToast.getTextOfLatestToast());
        for (int i = 1; i < 6; i++) {
            assertEquals("网络不给力，请稍后再试|", showTab(i));
        }
        open("c1001", CompBaseAnnualInfoActivity.ANNUAL_INFO, "r2024c1001");
        // All seven annual tabs show the same error text.
        for (int i = 0; i < 7; i++) {
            assertEquals("网络不给力，请稍后再试|", showTab(i));
        }
    }
}
