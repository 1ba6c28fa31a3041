/*
 * Robolectric tests that drive the main screen and the screens it opens against the server kept by
 * ServerTestBase. They cover a cold start through StartActivity, tab switching, the update dialog,
 * the my and bill pages, logout and login, and follow counts. Helpers build each activity with
 * Robolectric.buildActivity(...).setup(), reach a pager page through MainViewPagerAdapter, and
 * read the intent a screen started from its shadow. logIn runs a real LoginActivity, so screens
 * that are already open must pick up the login by themselves. State in statics, such as the
 * GlobalData fields and the RefreshManager listener list, carries from one activity to the next
 * within a test.
 */
package com.velvozo.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.ServerTestBase;
import com.velvozo.app.activity.login.LoginActivity;
import com.velvozo.app.activity.login.StartActivity;
import com.velvozo.app.activity.user.AboutUsActivity;
import com.velvozo.app.activity.user.UserSettingActivity;
import com.velvozo.app.adapter.MainViewPagerAdapter;
import com.velvozo.app.util.PreferencesUtil;
import com.zalrivo.aframework.security.AESEncryptor;
import com.zalrivo.aframework.view.ExViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class MainActivityTest extends ServerTestBase {

    @Before
    public void dropListenersOfEarlierTests() {
        // RefreshManager keeps its listeners in a static list, which outlives each test's screens.
        RefreshManager.clearListener();
    }

    /** Starts the app from the launcher intent; returns what the splash starts when it is done. */
    private static Intent coldStart() {
        // The launch intent comes from the package manager, so StartActivity gets the same action
        // and categories as a real launch from the launcher.
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // StartActivity is expected to finish after it has started the next screen.
        // getNextStartedActivity then pops that intent, so a second call would not return it
        // again.
        waitFor(start::isFinishing);
        return shadowOf(start).getNextStartedActivity();
    }

    private static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The view of the main pager's page (0 home, 1 bill, 2 my). */
    private static View page(MainActivity main, int index) {
        // The fragment the adapter holds for that index is asked for its view, so the page must
        // already be laid out; every caller opens MainActivity with setup() first.
        ExViewPager pager = (ExViewPager) main.findViewById(R.id.vp_main);
        return ((MainViewPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        // This pops the next started intent, so each call consumes one. If nothing was started,
        // the null intent makes getComponent throw a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Logs the seeded user in on the login screen, which then sends the refresh (257). */
    private static void logIn() {
        // Entering the phone number makes layout_auth visible, so the password is set only after
        // that. Submit then finishes the login screen once the server accepts the pair, which must
        // match the user the server knows.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_num)).setText("13800000001");
        waitFor(() -> login.findViewById(R.id.layout_auth).getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.et_pass_word)).setText("abc12345");
        login.findViewById(R.id.btn_submit).performClick();
        waitFor(login::isFinishing);
    }

    /** Drags a finger down across the view from its top, as a pull-down to reload does. */
    private static void pullDown(View view) {
        // Six points down the view's horizontal middle, with y at 0, 20, 100, 200, 300 and 400,
        // make one downward drag of 400 pixels from the top edge.
        float x = view.getWidth() / 2f;
        drag(view, new float[] {x, x, x, x, x, x}, new float[] {0, 20, 100, 200, 300, 400});
    }

    /**
     * Counts the server's messages for u10001 whose xxzt is the string "0". The expected badge
     * text is computed from the server data rather than written out, so it stays in step with that
     * data.
     */
    private int unreadMessages() {
        return (int) server.object("messages").getJSONArray("u10001").stream()
                .filter(m -> "0".equals(((JSONObject) m).getString("xxzt"))).count();
    }

    @Test
    public void coldStartKeepsTheSignAndReachesMainAlsoWithTheServerDown() throws Exception {
        // The first start runs with the server up. It must reach MainActivity, keep a 32-character
        // sign both in GlobalData and in preferences, and derive the resource URL from the service
        // URL by replacing /service with /resource.
        assertEquals(MainActivity.class.getName(), coldStart().getComponent().getClassName());
        assertEquals(32, GlobalData.serviceSign.length());
        assertEquals(GlobalData.serviceSign, PreferencesUtil.getString(GlobalData.SERVICE_SIGN));
        assertEquals(server.serviceUrl().replace("/service", "/resource"), GlobalData.resourceServiceUrl);

        // the next process with the server down and a crash log on disk uses the URLs kept last time
        server.stop();
        // Both URLs are nulled before Load, so any URL the next start uses has to come from what
        // Load reads back from preferences.
        GlobalData.businessServiceUrl = GlobalData.resourceServiceUrl = null;
        GlobalData.Load(RuntimeEnvironment.getApplication());
        GlobalData.mainServiceUrl = server.serviceUrl();
        // The test writes err_1.log into the files directory; the later wait for the file to
        // disappear shows that MainActivity consumes it even with the server down.
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "err_1.log");
        Files.write(log.toPath(), "crash".getBytes("UTF-8"));
        assertEquals(MainActivity.class.getName(), coldStart().getComponent().getClassName());
        // initStatus stays false because the server could not be reached, yet the start still ends
        // in MainActivity.
        assertFalse(GlobalData.initStatus);
        openMain();
        waitFor(() -> !log.exists());
        // Handling the crash log must not start any further activity through the application.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aUserWhoLoggedInBeforeIsLoggedInAgainAtStart() {
        // A saved name, an AES-encrypted password and the LOGIN_IN status are what a cold start
        // reads to log in again. commit writes them before StartActivity runs.
        PreferencesUtil.putString(GlobalData.USER_NAME, "13800000001");
        PreferencesUtil.putString(GlobalData.USER_PASSWORD, AESEncryptor.encrypt("abc12345"));
        PreferencesUtil.putInt(GlobalData.USER_LOGIN_STATUS, GlobalData.UserLoginStatus.LOGIN_IN);
        PreferencesUtil.commit();
        assertEquals(MainActivity.class.getName(), coldStart().getComponent().getClassName());
        // After the start, GlobalData holds the logged-in status and the user id that the server
        // returns for this phone number.
        assertEquals(GlobalData.UserLoginStatus.LOGIN_IN, GlobalData.loginStatus);
        assertEquals("u10001", GlobalData.userId);
    }

    @Test
    public void tabsSwitchByTapAndSwipeAndLoggedOutUsersAreSentToLogin() {
        MainActivity main = openMain();
        ExViewPager pager = (ExViewPager) main.findViewById(R.id.vp_main);
        View home = main.findViewById(R.id.tab_home);
        View bill = main.findViewById(R.id.tab_bill);
        View my = main.findViewById(R.id.tab_my);
        // Tapping the bill tab while logged out starts LoginActivity and leaves the pager on page
        // 0.
        bill.performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
        assertEquals(0, pager.getCurrentItem());
        // The my tab opens without a login, and both the pager index and the tabs' selected states
        // follow the tap.
        my.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(my.isSelected() && !home.isSelected());
        float y = pager.getHeight() / 2f;
        // A drag at mid-height from x 20 to x 280 moves right, which pages back from 2 to 1; the
        // selected tab follows a swipe as well as a tap.
        drag(pager, new float[] {20, 40, 100, 160, 220, 280}, new float[] {y, y, y, y, y, y});
        waitFor(() -> pager.getCurrentItem() == 1);
        assertTrue(bill.isSelected() && !my.isSelected());
        home.performClick();
        assertEquals(0, pager.getCurrentItem());

        // On the home page, the tips line starts WebViewActivity with the URL and title taken from
        // string resources, and the alarm button requires a login.
        View homePage = page(main, 0);
        homePage.findViewById(R.id.layout_search).performClick();
        assertEquals(SearchActivity.class.getName(), started(main));
        homePage.findViewById(R.id.tv_tips).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(string(R.string.app_url), web.getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals(string(R.string.first_page), web.getStringExtra(WebViewActivity.EXTRA_TITLE));
        homePage.findViewById(R.id.btn_alarm).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));

        // The first back press is consumed (onKeyDown returns true) and only shows a toast, so the
        // activity stays open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void anOlderVersionGetsTheUpdateDialogAndTheCurrentOneNone() {
        // Because getShownDialogs counts one dialog in total, the first MainActivity, opened with
        // the current version code, showed none. Only the second one, opened after verCode is set
        // to 1, shows the dialog.
        openMain();
        GlobalData.AppInfo.verCode = 1;
        MainActivity main = openMain();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("信用视界 1.1", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(server.object("app_version").getString("description"), text(dialog.getWindow().getDecorView(), R.id.tv_content));
        // The dialog's first button starts an ACTION_VIEW intent whose data is the url of the
        // server's app_version object, the same object the shown description comes from.
        dialog.findViewById(R.id.btn_func1).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.object("app_version").getString("url"), download.getDataString());
    }

    @Test
    public void myTabShowsTheUserWithBadgesSettingsAndAbout() {
        // The login happens before MainActivity is built, so its pages load the user's data when
        // they are created.
        logIn();
        MainActivity main = openMain();
        // The home page and the my page must both show the same unread count, computed from the
        // server's data.
        String unread = String.valueOf(unreadMessages());
        waitFor(() -> page(main, 0).findViewById(R.id.tv_msg_num).getVisibility() == View.VISIBLE);
        assertEquals(unread, text(page(main, 0), R.id.tv_msg_num));
        main.findViewById(R.id.tab_my).performClick();
        View my = page(main, 2);
        waitFor(() -> my.findViewById(R.id.tv_msg_num).getVisibility() == View.VISIBLE);
        assertEquals(unread, text(my, R.id.tv_msg_num));
        assertEquals("张明", text(my, R.id.tv_nickname));
        // The account shows the middle four digits of 13800000001 replaced by stars.
        assertEquals("138****0001", text(my, R.id.tv_account));
        assertEquals("120.0", text(my, R.id.tv_balance));
        assertEquals("0", text(my, R.id.tv_concern));
        // The login prompt is hidden while a user is logged in.
        assertEquals(View.GONE, my.findViewById(R.id.tv_login).getVisibility());

        // Tapping the avatar shows a dialog holding iv_icon, and tapping that dialog's layout
        // dismisses it.
        my.findViewById(R.id.icon).performClick();
        Dialog face = ShadowDialog.getLatestDialog();
        assertTrue(face.isShowing() && face.findViewById(R.id.iv_icon) != null);
        face.findViewById(R.id.layout).performClick();
        assertFalse(face.isShowing());
        my.findViewById(R.id.btn_alarm).performClick();
        assertEquals(NotificationActivity.class.getName(), started(main));

        my.findViewById(R.id.layout_setting).performClick();
        // The settings screen is built from the intent that MainActivity actually started, so it
        // receives the same extras it would get in the app.
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("13800000001", text(settings.getWindow().getDecorView(), R.id.tv_phone));
        settings.findViewById(R.id.layout_business_cooperation).performClick();
        // Business cooperation opens a popup window; the first entry of its list must equal the
        // first item of the contacts string array.
        ListView contacts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_popup);
        assertEquals(settings.getResources().getStringArray(R.array.contacts)[0], contacts.getAdapter().getItem(0));
        settings.findViewById(R.id.layout_about).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The version line has two spaces between the word and the number.
        assertEquals("Version  1.1", text(about.getWindow().getDecorView(), R.id.tv_version_name));
    }

    @Test
    public void billsShowWhenLoggedInAndAgainAfterLogoutAndLogin() throws Exception {
        logIn();
        MainActivity main = openMain();
        main.findViewById(R.id.tab_bill).performClick();
        View bills = page(main, 1);
        ListView list = (ListView) bills.findViewById(R.id.listview);
        // The user has three bills. The list appears once the adapter holds them, and the bill
        // page's badge shows as well.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, list.getVisibility());
        waitFor(() -> bills.findViewById(R.id.tv_msg_num).getVisibility() == View.VISIBLE);
        // With a null convertView, getView inflates a fresh row for the first bill.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("工商信息查询", text(row, R.id.tv_title));
        assertEquals("服务单号：B202403050001", text(row, R.id.tv_bill_id));
        assertEquals("¥168.0", text(row, R.id.tv_amount));
        // The first bill's operation control opens a report URL ending in its bill id; the second
        // bill's row hides that control.
        row.findViewById(R.id.tv_operation).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals("https://www.velvozo.example.com/report/B202403050001", report.getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.tv_operation).getVisibility());

        main.findViewById(R.id.tab_my).performClick();
        View my = page(main, 2);
        my.findViewById(R.id.layout_setting).performClick();
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Logout asks for confirmation, and the dialog's first button confirms. The bill page and
        // the my page of the MainActivity that is still open switch to their logged-out state
        // without being reopened.
        settings.findViewById(R.id.layout_login_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_func1).performClick();
        waitFor(() -> bills.findViewById(R.id.layout_no_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.layout_user_info).getVisibility());
        assertEquals("", text(my, R.id.tv_balance));

        // The second login also reaches the pages of that same MainActivity, so the bills and the
        // nickname come back.
        logIn();
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bills.findViewById(R.id.layout_no_content).getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("张明", text(my, R.id.tv_nickname));

        // a pull-down while the server is down shows the error view, the next one after it is back clears it
        View error = bills.findViewById(R.id.layout_network_error);
        server.stop();
        pullDown(bills.findViewById(R.id.refresh_view));
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        restartServer();
        pullDown(bills.findViewById(R.id.refresh_view));
        waitFor(() -> error.getVisibility() == View.GONE);
        // The reload that clears the error leaves exactly three rows, with none doubled.
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void aFollowAfterLookingAtTheMyTabTwiceLoggedOutCountsOnce() {
        MainActivity main = openMain();
        // The my tab is shown twice while logged out before the login. After a single follow, the
        // my page must show 1 and not 2.
        main.findViewById(R.id.tab_my).performClick();
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_my).performClick();
        logIn();
        View my = page(main, 2);
        waitFor(() -> "0".equals(text(my, R.id.tv_concern)));
        // CompanyInfoActivity opens for company c1002 through EXTRA_ID; the follow control is
        // tapped only after sc_main has become visible.
        CompanyInfoActivity company = Robolectric.buildActivity(CompanyInfoActivity.class,
                new Intent().putExtra(CompanyInfoActivity.EXTRA_ID, "c1002")).setup().get();
        waitFor(() -> company.findViewById(R.id.sc_main).getVisibility() == View.VISIBLE);
        company.findViewById(R.id.layout_concern).performClick();
        waitFor(() -> "1".equals(text(company.getWindow().getDecorView(), R.id.tv_concern_count)));
        assertEquals("1", text(my, R.id.tv_concern));
    }
}
