package com.velvozo.app.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvozo.app.R;
import com.velvozo.app.ServerTestBase;
import com.velvozo.app.activity.NotificationActivity;
import com.velvozo.app.bean.GetMessageListIn;
import com.velvozo.app.bean.login.LoginParams;
import com.velvozo.app.bean.login.UserInfoBean;
import com.velvozo.app.bean.user.FeedbackIn;
import com.velvozo.app.dao.LoginDao;
import com.velvozo.app.dao.MainDao;
import com.velvozo.app.dao.UserDao;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import net.tsz.afinal.FinalDb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserScreensTest extends ServerTestBase {

    /** Logs the seeded user in with the app's LoginDao, after 000 as the app starts. */
    private static int logIn(String phone, String password) {
        LoginDao dao = new LoginDao(RuntimeEnvironment.getApplication());
        assertTrue(dao.index());
        LoginParams params = new LoginParams();
        params.setUserName(phone);
        params.setPassword(password);
        return dao.login(params);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Clicks the view and waits for the next toast. */
    private static void clickForToast(Activity activity, int id) {
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    private JSONObject seededUser() {
        return server.object("users").getJSONObject("u10001");
    }

    private static int unread() {
        return new MainDao(RuntimeEnvironment.getApplication()).checkMessageCount().getNews_num();
    }

    @Test
    public void notificationsLoadOnOpenPageOnPullUpAndAreReadAfterwards() {
        assertEquals(0, logIn("13800000001", "abc12345"));
        JSONArray messages = server.object("messages").getJSONArray("u10001");
        assertEquals(21, unread());

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        PullToRefreshListView refreshView = activity.findViewById(R.id.listview);
        ListView list = refreshView.getRefreshableView();
        waitFor(() -> refreshView.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_no_notification).getVisibility());
        assertEquals(20, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(messages.getJSONObject(0).getString("xxbt"), ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_unread).getVisibility());
        assertEquals(3, unread());

        pullUp(refreshView);
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 23);
        assertEquals(0, unread());

        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void changePhoneWithTheCodeSentToTheNewNumberMovesTheLogin() {
        assertEquals(0, logIn("13800000001", "abc12345"));
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals(string(R.string.tip_enter_phone), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_phone_num, "13800000001");
        clickForToast(activity, R.id.btn_send);
        assertEquals("该手机号已被使用", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone_num, "13900000009");
        clickForToast(activity, R.id.btn_send);
        assertEquals(string(R.string.send_auth_code_succ), ShadowToast.getTextOfLatestToast());
        String code = server.object("auth_codes").getString("13900000009/2");
        type(activity, R.id.et_auth_code, code.equals("000000") ? "000001" : "000000");
        clickForToast(activity, R.id.btn_submit);
        assertEquals(string(R.string.txt_change_phone_failed), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_auth_code, code);
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("13900000009", shadowOf(activity).getResultIntent().getStringExtra("phone_num"));
        assertEquals("13900000009", seededUser().getString("sjhm"));
        UserInfoBean local = FinalDb.create(activity, "x315.db").findByIdJ(UserInfoBean.class, "u10001");
        assertEquals("13900000009", local.getSjhm());
        assertEquals(6, logIn("13800000001", "abc12345"));
        assertEquals(0, logIn("13900000009", "abc12345"));
    }

    @Test
    public void changePasswordWithACodeThenTheNewOneLogsIn() {
        assertEquals(0, logIn("13800000001", "abc12345"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class);
        intent.putExtra("phone_num", "13800000001");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        clickForToast(activity, R.id.btn_send);
        type(activity, R.id.et_auth_code, server.object("auth_codes").getString("13800000001/1"));
        type(activity, R.id.et_pass_word, "short1");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(string(R.string.txt_pass_length), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_pass_word, "changed99");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(string(R.string.txt_change_password_success), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(7, logIn("13800000001", "abc12345"));
        assertEquals(0, logIn("13800000001", "changed99"));
    }

    @Test
    public void feedbackIsStoredByTheServerAndEmptyTextSendsNothing() {
        assertEquals(0, logIn("13800000001", "abc12345"));
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_count);
        assertEquals("120", count.getText().toString());
        activity.getFuncButton2().performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_content, "搜索结果能按地区排序就好了");
        assertEquals("107", count.getText().toString());
        activity.getFuncButton2().performClick();
        waitFor(activity::isFinishing);
        assertEquals(string(R.string.txt_submit_success), ShadowToast.getTextOfLatestToast());
        JSONObject stored = server.list("feedback").getJSONObject(0);
        assertEquals("u10001", stored.getString("uid"));
        assertEquals("搜索结果能按地区排序就好了", stored.getString("content"));
    }

    @Test
    public void withoutALoggedInUserTheServerRefusesAndKeepsNothing() {
        assertTrue(new LoginDao(RuntimeEnvironment.getApplication()).index());
        UserDao dao = new UserDao(RuntimeEnvironment.getApplication());
        FeedbackIn feedback = new FeedbackIn();
        feedback.setContent("没有登录的反馈");
        assertFalse(dao.submitFeedBack(feedback));
        assertEquals("请先登录", dao.getMessage());
        assertTrue(server.list("feedback").isEmpty());
        assertNull(new MainDao(RuntimeEnvironment.getApplication()).getMessageList(new GetMessageListIn()));
        assertEquals(21, server.object("messages").getJSONArray("u10001").stream()
                .filter(m -> "0".equals(((JSONObject) m).getString("xxzt"))).count());
    }

    /** Drags the list up from its last row, as a finger does. */
    private static void pullUp(PullToRefreshListView refreshView) {
        ListView list = refreshView.getRefreshableView();
        for (int i = 0; i < 10; i++) {
            list.scrollListBy(list.getHeight());
        }
        long time = SystemClock.uptimeMillis();
        float x = refreshView.getWidth() / 2f;
        float[] ys = {400, 380, 300, 200, 100, 0};
        refreshView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            refreshView.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        refreshView.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, 0, 0));
    }
}
