/*
 * Robolectric tests of the company detail screen against the replacement server's seeded data.
 * They cover the counts and tiles shown, login redirects when logged out, and follow and unfollow
 * updating the screen, the stored user and a broadcast. They also cover a failure toast for an
 * unknown user, the contact popup, and the network error view when the server is down. The helpers
 * open the screen for a company id, wait until the content or the error view is visible, and then
 * read views by id.
 */
package com.velvozo.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.ServerTestBase;
import com.velvozo.app.activity.compInfo.CompInvestorActivity;
import com.velvozo.app.activity.login.LoginActivity;
import com.velvozo.app.bean.login.LoginParams;
import com.velvozo.app.bean.login.UserInfoBean;
import com.velvozo.app.dao.LoginDao;

import net.tsz.afinal.FinalDb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CompanyInfoActivityTest extends ServerTestBase {

    /**
     * Replaced by each open call; the helpers read whichever screen was opened last.
     */
    private CompanyInfoActivity activity;

    /** Logs the seeded user of users.json in through the server (001). */
    private static void logIn() {
        // Login must return 0 for the seeded phone and password; later checks read
        // GlobalData.userId, which ServerTestBase clears before each test.
        LoginParams params = new LoginParams();
        params.setUserName("13800000001");
        params.setPassword("abc12345");
        assertEquals(0, new LoginDao(RuntimeEnvironment.getApplication()).login(params));
    }

    private void open(String id) {
        // The company id is passed in the EXTRA_ID extra.
        Intent intent = new Intent().putExtra(CompanyInfoActivity.EXTRA_ID, id);
        activity = Robolectric.buildActivity(CompanyInfoActivity.class, intent).setup().get();
        // Either view appearing ends the wait, so the same helper serves both the loaded page and
        // the server-down case.
        waitFor(() -> shown(R.id.sc_main) || shown(R.id.layout_network_error));
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private GridView tiles() {
        return (GridView) activity.findViewById(R.id.gridview);
    }

    /** A text of the tile at the position, as the grid shows it. */
    private String tile(int position, int id) {
        // Builds a fresh tile view from the adapter rather than reading an on-screen child, so a
        // tile outside the visible grid can still be read.
        return ((TextView) tiles().getAdapter().getView(position, null, tiles()).findViewById(id)).getText().toString();
    }

    private void clickTile(int position) {
        // Passes no view, so the screen's item handling must work from the position alone.
        tiles().performItemClick(null, position, 0);
    }

    private Intent nextStarted() {
        // Consumes the intent, so successive calls return the started screens in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void thePageShowsTheServersCountsAndATileOpensItsScreen() {
        logIn();
        open("c1001");
        // Opening stores the company id in GlobalData.COMP_ID.
        assertEquals("c1001", GlobalData.COMP_ID);
        assertEquals("杭州云栈科技有限公司", text(R.id.tv_name));
        assertEquals("存续", text(R.id.tv_status));
        assertEquals("121次浏览", text(R.id.tv_look_count));
        assertEquals("2024-05-20更新", text(R.id.tv_update));
        assertTrue(text(R.id.tv_description).endsWith("，注册资本500万元"));
        assertEquals(16, tiles().getAdapter().getCount());
        // Section counts are read from the server's own data rather than fixed, so they follow the
        // seed data.
        JSONObject sections = server.object("sections").getJSONObject("c1001");
        assertEquals("股权结构", tile(1, R.id.tv_name));
        assertEquals(String.valueOf(sections.getJSONArray("equity").size()), tile(1, R.id.tv_count));
        assertEquals(String.valueOf(sections.getJSONArray("modify").size()), tile(8, R.id.tv_count));
        assertEquals("联系方式", tile(15, R.id.tv_name));
        // Tile 15, the contact tile, counts the two rows that the popup test lists.
        assertEquals("2", tile(15, R.id.tv_count));

        clickTile(1);
        assertEquals(CompInvestorActivity.class.getName(), nextStarted().getComponent().getClassName());
        // each opening counts a view
        open("c1001");
        assertEquals("122次浏览", text(R.id.tv_look_count));
    }

    @Test
    public void aLoggedOutFollowOrTileGoesToLogin() {
        // When logged out, both the follow button and the contact tile must start LoginActivity
        // instead of acting.
        GlobalData.loginStatus = GlobalData.UserLoginStatus.LOGIN_OUT;
        open("c1001");
        activity.findViewById(R.id.layout_concern).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickTile(15);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFollowAndAnUnfollowChangeTheCount() {
        logIn();
        // The follow count is also kept in the local FinalDb user row, looked up by
        // GlobalData.userId.
        FinalDb db = FinalDb.create(RuntimeEnvironment.getApplication(), GlobalData.DATABASE_NAME);
        open("c1002");
        assertEquals("0", text(R.id.tv_concern_count));
        View concern = activity.findViewById(R.id.layout_concern);
        concern.performClick();
        waitFor(() -> text(R.id.tv_concern_count).equals("1"));
        assertTrue(concern.isSelected());
        assertEquals(1, db.findByIdJ(UserInfoBean.class, GlobalData.userId).getGzsl());
        // The first broadcast sent carries the new follow count under extra_count.
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(1, refresh.getIntExtra("extra_count", 0));
        // After a fresh login through the server, the stored count must still read 1.
        logIn();
        assertEquals(1, db.findByIdJ(UserInfoBean.class, GlobalData.userId).getGzsl());

        // the server keeps the follow: a new page shows it
        open("c1002");
        assertEquals("1", text(R.id.tv_concern_count));
        // Looked up again because open replaced the activity and its views.
        concern = activity.findViewById(R.id.layout_concern);
        assertTrue(concern.isSelected());
        concern.performClick();
        waitFor(() -> text(R.id.tv_concern_count).equals("0"));
        assertFalse(concern.isSelected());
        assertEquals(0, db.findByIdJ(UserInfoBean.class, GlobalData.userId).getGzsl());
    }

    @Test
    public void aFollowByAUserTheServerDoesNotKnowFails() {
        // Marked as logged in by status and id alone, with no server login, so the server rejects
        // the follow and the count stays 0.
        GlobalData.loginStatus = GlobalData.UserLoginStatus.LOGIN_IN;
        GlobalData.userId = "u-unknown";
        open("c1002");
        activity.findViewById(R.id.layout_concern).performClick();
        // String.valueOf turns a missing toast into "null", so the check just fails until a toast
        // appears.
        waitFor(() -> "操作失败，请稍后再试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("0", text(R.id.tv_concern_count));
    }

    @Test
    public void theContactTileListsTheCompanysEmailAndPhone() {
        logIn();
        open("c1001");
        clickTile(15);
        // The contact tile opens a popup; the shadow application keeps the latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView rows = (ListView) popup.getContentView().findViewById(R.id.lv_popup);
        assertEquals(2, rows.getAdapter().getCount());
        // The rows list the email first, then the phone number.
        assertEquals("contact@yunzhan.example.com", rows.getAdapter().getItem(0));
        assertEquals("0571-88001234", rows.getAdapter().getItem(1));
    }

    @Test
    public void aServerThatIsDownShowsTheNetworkErrorView() {
        // Stopping the server before opening makes the first load fail, so the error view shows
        // and the main scroll view stays hidden.
        server.stop();
        open("c1001");
        assertTrue(shown(R.id.layout_network_error));
        assertFalse(shown(R.id.sc_main));
    }
}
