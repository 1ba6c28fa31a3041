/*
 * Runs the user screens (notifications, phone and password change, feedback, profile edit with
 * avatar crop and upload, and followed companies) against the stub server. Most tests first log
 * the seeded user in through the app's own LoginDao, calling index and then login, so the session
 * sits in app state rather than in the screen under test. Results are checked on the screen, in
 * the server's stores (users, messages, feedback, uploads) and in the local user row read through
 * FinalDb. answer plays the user on a started screen and hands its result back to the screen that
 * started it.
 */
package com.velvozo.app.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.ServerTestBase;
import com.velvozo.app.activity.CompanyInfoActivity;
import com.velvozo.app.activity.ImageActivity;
import com.velvozo.app.activity.NotificationActivity;
import com.velvozo.app.bean.GetMessageListIn;
import com.velvozo.app.bean.login.LoginParams;
import com.velvozo.app.bean.login.UserInfoBean;
import com.velvozo.app.bean.user.FeedbackIn;
import com.velvozo.app.dao.LoginDao;
import com.velvozo.app.dao.MainDao;
import com.velvozo.app.dao.UserDao;
import com.velvozo.stubserver.ReplacementServer;

import net.tsz.afinal.FinalDb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Set;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

public class UserScreensTest extends ServerTestBase {

    /** Logs the seeded user in with the app's LoginDao, after 000 as the app starts. */
    private static int logIn(String phone, String password) {
        // Returns the code from login: tests expect 0 for success and compare refused logins with
        // other codes.
        LoginDao dao = new LoginDao(RuntimeEnvironment.getApplication());
        // index has to succeed before login, as it does when the app starts.
        assertTrue(dao.index());
        LoginParams params = new LoginParams();
        params.setUserName(phone);
        params.setPassword(password);
        return dao.login(params);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private JSONObject seededUser() {
        // The seeded user's record as the server now holds it.
        return server.object("users").getJSONObject("u10001");
    }

    private static UserInfoBean localUser() {
        // The local row for the same user in the app's database.
        return FinalDb.create(RuntimeEnvironment.getApplication(), GlobalData.DATABASE_NAME).findByIdJ(UserInfoBean.class, "u10001");
    }

    /** Opens the profile with the local user's icon, nickname and sex, as the My tab does. */
    private static UserInfoActivity openProfile() {
        UserInfoBean user = localUser();
        // Passes icon, nickname and sex under the keys UserInfoActivity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("icon", user.getTx()).putExtra("nickname", user.getXm()).putExtra("sex", user.getXb());
        return Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    }

    /** Opens the started screen, lets it be used until it finishes, and hands its result back. */
    private static <T extends Activity> T answer(Activity from, Class<T> screen, Intent started, Consumer<T> use) {
        // Builds the screen from the started intent, so use must lead it to finish; its result
        // code and intent then go back to from through receiveResult.
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        use.accept(activity);
        waitFor(activity::isFinishing);
        shadowOf(from).receiveResult(started, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int unread() {
        // Unread count as the server reports it through checkMessageCount's news_num.
        return new MainDao(RuntimeEnvironment.getApplication()).checkMessageCount().getNews_num();
    }

    @Test
    public void notificationsLoadOnOpenPageOnPullUpAndAreReadAfterwards() {
        assertEquals(0, logIn("13800000001", "abc12345"));
        JSONArray messages = server.object("messages").getJSONArray("u10001");
        // The seeded user starts with 21 unread messages.
        assertEquals(21, unread());

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        PullToRefreshListView refreshView = activity.findViewById(R.id.listview);
        ListView list = refreshView.getRefreshableView();
        waitFor(() -> refreshView.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_no_notification).getVisibility());
        // Data rows exclude header and footer views; the first page holds 20.
        assertEquals(20, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(messages.getJSONObject(0).getString("xxbt"), ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_unread).getVisibility());
        // Opening the first page marks its rows read on the server, leaving 3 unread.
        assertEquals(3, unread());

        pullUp(refreshView);
        // The pull adds the rest for 23 rows in all, after which nothing is unread.
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 23);
        assertEquals(0, unread());

        activity.onBackPressed();
        // Leaving the screen returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aNotificationPageThatFailedKeepsTheRowsAndIsAskedForAgain() throws Exception {
        assertEquals(0, logIn("13800000001", "abc12345"));
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        PullToRefreshListView refreshView = activity.findViewById(R.id.listview);
        ListView list = refreshView.getRefreshableView();
        waitFor(() -> list.getAdapter() != null);
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        pullUp(refreshView);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(View.VISIBLE, refreshView.getVisibility());

        restartServer();
        pullUp(refreshView);
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 23);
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
        // Picks a code that surely differs from the sent one.
        type(activity, R.id.et_auth_code, code.equals("000000") ? "000001" : "000000");
        clickForToast(activity, R.id.btn_submit);
        assertEquals(string(R.string.txt_change_phone_failed), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_auth_code, code);
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);
        // The new number is returned in the result and stored on the server and locally.
        assertEquals("13900000009", shadowOf(activity).getResultIntent().getStringExtra("phone_num"));
        assertEquals("13900000009", seededUser().getString("sjhm"));
        assertEquals("13900000009", localUser().getSjhm());
        // After the change the old number is refused with code 6 and the new number logs in with
        // the same password.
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
        // The reset code is mode 1 for the current number.
        type(activity, R.id.et_auth_code, server.object("auth_codes").getString("13800000001/1"));
        type(activity, R.id.et_pass_word, "short1");
        activity.findViewById(R.id.btn_submit).performClick();
        // A six-character password is rejected on the screen with txt_pass_length.
        assertEquals(string(R.string.txt_pass_length), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_pass_word, "changed99");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(string(R.string.txt_change_password_success), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the change the old password is refused with code 7 and the new one logs in.
        assertEquals(7, logIn("13800000001", "abc12345"));
        assertEquals(0, logIn("13800000001", "changed99"));
    }

    @Test
    public void feedbackIsStoredByTheServerAndEmptyTextSendsNothing() {
        assertEquals(0, logIn("13800000001", "abc12345"));
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_count);
        // The counter shows characters left: 120 when empty.
        assertEquals("120", count.getText().toString());
        activity.getFuncButton2().performClick();
        // With empty text nothing is sent: no dialog opens and the screen stays.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_content, "搜索结果能按地区排序就好了");
        // The 13-character text leaves 120 - 13 = 107.
        assertEquals("107", count.getText().toString());
        activity.getFuncButton2().performClick();
        waitFor(activity::isFinishing);
        assertEquals(string(R.string.txt_submit_success), ShadowToast.getTextOfLatestToast());
        // The server keeps the feedback with the sender's id.
        JSONObject stored = server.list("feedback").getJSONObject(0);
        assertEquals("u10001", stored.getString("uid"));
        assertEquals("搜索结果能按地区排序就好了", stored.getString("content"));
    }

    @Test
    public void withoutALoggedInUserTheServerRefusesAndKeepsNothing() {
        // index runs but no login, so the session has no user.
        assertTrue(new LoginDao(RuntimeEnvironment.getApplication()).index());
        UserDao dao = new UserDao(RuntimeEnvironment.getApplication());
        FeedbackIn feedback = new FeedbackIn();
        feedback.setContent("没有登录的反馈");
        // The server refuses feedback with its own message and stores none.
        assertFalse(dao.submitFeedBack(feedback));
        assertEquals("请先登录", dao.getMessage());
        assertTrue(server.list("feedback").isEmpty());
        // The message list request returns null without a logged-in user.
        assertNull(new MainDao(RuntimeEnvironment.getApplication()).getMessageList(new GetMessageListIn()));
        // The count of messages whose xxzt is "0" stays 21, the number unread() reports after
        // login in the notifications test.
        assertEquals(21, server.object("messages").getJSONArray("u10001").stream()
                .filter(m -> "0".equals(((JSONObject) m).getString("xxzt"))).count());
    }

    @Test
    public void editedNicknameAndSexAreSubmittedAndKeptByTheServerAndTheLocalUser() {
        assertEquals(0, logIn("13800000001", "abc12345"));
        UserInfoActivity activity = openProfile();
        assertEquals("张明", text(activity, R.id.tv_nick_name));
        assertTrue(activity.findViewById(R.id.layout_man).isSelected());
        assertEquals(View.GONE, activity.getFuncButton2().getVisibility());

        activity.findViewById(R.id.layout_nickname).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("张明", started.getStringExtra("nickname"));
        // The first answer submits the nickname screen unchanged; the nickname stays and save
        // stays hidden.
        answer(activity, ChangeNickNameActivity.class, started, screen -> screen.getFuncButton2().performClick());
        assertEquals("张明", text(activity, R.id.tv_nick_name));
        assertEquals(View.GONE, activity.getFuncButton2().getVisibility());
        // The same started intent is answered again, this time with a new nickname.
        answer(activity, ChangeNickNameActivity.class, started, screen -> {
            ((EditText) screen.findViewById(R.id.et_nick_name)).setText("明明");
            screen.getFuncButton2().performClick();
        });
        assertEquals("明明", text(activity, R.id.tv_nick_name));
        activity.findViewById(R.id.layout_woman).performClick();
        assertFalse(activity.findViewById(R.id.layout_man).isSelected());

        activity.getFuncButton2().performClick();
        waitFor(activity::isFinishing);
        // Choosing the woman layout is sent as sex 2, returned in the result and kept on the
        // server and locally.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra(UserInfoActivity.EXTRA_SEX, 0));
        assertEquals("明明", seededUser().getString("xm"));
        assertEquals(2, seededUser().getIntValue("xb"));
        assertEquals("明明", localUser().getXm());
        assertEquals(2, localUser().getXb());
    }
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAlbumPictureIsCroppedUploadedAndSubmittedAsTheAvatar() throws Exception {
        assertEquals(0, logIn("13800000001", "abc12345"));
        // A 400 x 200 picture, red where x < 200 and blue from x = 200, so each side of the crop
        // can be told by color.
        BufferedImage picture = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setRGB(x, y, x < 200 ? 0xff0000 : 0x0000ff);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        ImageIO.write(picture, "png", file);
        // the album needs mounted storage, as a phone has
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        UserInfoActivity activity = openProfile();
        activity.findViewById(R.id.layout_user_icon).performClick();
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_popup);
        // Taps the second entry (position 1) of the popup list, which must start an ACTION_PICK.
        choices.performItemClick(null, 1, 1);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked picture comes back as a file Uri.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        Intent crop = shadowOf(activity).getNextStartedActivity();
        // The crop screen receives the file path in EXTRA_DATA.
        assertEquals(file.getPath(), crop.getStringExtra(ImageActivity.EXTRA_DATA));
        ImageActivity cropScreen = answer(activity, ImageActivity.class, crop, screen -> {
            // Threads alive before the cut; every new thread named "Thread-..." is joined for up
            // to ten seconds so the crop work has run before the checks.
            Set<Thread> running = Thread.getAllStackTraces().keySet();
            screen.findViewById(R.id.btn_cut).performClick();
            // until the crop's result is posted, the crop view still shows (and draws) the picture
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!running.contains(thread) && thread.getName().startsWith("Thread-")) {
                    try {
                        thread.join(10000);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            ImageView source = screen.findViewById(R.id.src_pic);
            // The picture shown in the crop view must not be recycled after cropping.
            assertFalse(((BitmapDrawable) source.getDrawable()).getBitmap().isRecycled());
            waitFor(() -> screen.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
            screen.findViewById(R.id.btn_submit).performClick();
        });
        String url = shadowOf(cropScreen).getResultIntent().getStringExtra("url");
        ImageView icon = activity.findViewById(R.id.user_icon);
        waitFor(() -> icon.getDrawable() != null);
        // Uploads are keyed by the last path segment of the returned url.
        ReplacementServer.Upload upload = server.uploads.get(url.substring(url.lastIndexOf('/') + 1));
        assertEquals("face", upload.fileType);
        BufferedImage cropped = ImageIO.read(new ByteArrayInputStream(upload.data));
        // The crop keeps the full 200 height but is narrower than 400, with red (red channel above
        // 200) at its left edge and blue at its right edge, so it spans the color border.
        assertEquals(200, cropped.getHeight());
        assertTrue(cropped.getWidth() < 400);
        assertTrue("red on the left", (cropped.getRGB(0, 100) >> 16 & 0xff) > 200);
        assertTrue("blue on the right", (cropped.getRGB(cropped.getWidth() - 1, 100) & 0xff) > 200);

        // Saving submits the uploaded url as the user's tx, on the server and locally.
        activity.getFuncButton2().performClick();
        waitFor(activity::isFinishing);
        assertEquals(url, seededUser().getString("tx"));
        assertEquals(url, localUser().getTx());
    }

    @Test
    public void aPictureThatCannotBeReadIsNotCropped() {
        // Source 1 with a path to a file that does not exist.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
                .putExtra(ImageActivity.EXTRA_SOURCE, 1).putExtra(ImageActivity.EXTRA_DATA, "/sdcard/DCIM/deleted.jpg");
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        // The cut fails with the picture-load-failed toast.
        clickForToast(screen, R.id.btn_cut);
        assertEquals(string(R.string.txt_picture_load_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myFollowsListTheCompaniesFollowedOnTheirPagesAndARowOpensThePage() {
        assertEquals(0, logIn("13800000001", "abc12345"));
        UserConcernActivity empty = Robolectric.buildActivity(UserConcernActivity.class).setup().get();
        waitFor(() -> empty.findViewById(R.id.layout_no_content).getVisibility() == View.VISIBLE);

        for (String id : new String[]{"c1002", "s101"}) {
            CompanyInfoActivity page = Robolectric.buildActivity(CompanyInfoActivity.class,
                    new Intent().putExtra(CompanyInfoActivity.EXTRA_ID, id)).setup().get();
            waitFor(() -> page.findViewById(R.id.sc_main).getVisibility() == View.VISIBLE);
            page.findViewById(R.id.layout_concern).performClick();
            // Following is done only once the tap shows the follow layout as selected.
            waitFor(() -> page.findViewById(R.id.layout_concern).isSelected());
        }
        UserConcernActivity activity = Robolectric.buildActivity(UserConcernActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        // Exactly the two followed companies are listed.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("宁波港城物流有限公司", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("存续", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        // The click is dispatched at position 0; the page it opens is identified by the name it
        // loads.
        list.performItemClick(row, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), opened.getComponent().getClassName());
        CompanyInfoActivity page = Robolectric.buildActivity(CompanyInfoActivity.class, opened).setup().get();
        waitFor(() -> page.findViewById(R.id.sc_main).getVisibility() == View.VISIBLE);
        assertEquals("宁波海晏贸易有限公司", text(page, R.id.tv_name));
    }

    /** Drags the list up from its last row, as a finger does. */
    private static void pullUp(PullToRefreshListView refreshView) {
        // Ten scrolls by the list's height reach its last row before dragUp pulls from there.
        ListView list = refreshView.getRefreshableView();
        for (int i = 0; i < 10; i++) {
            list.scrollListBy(list.getHeight());
        }
        dragUp(refreshView);
    }
}
