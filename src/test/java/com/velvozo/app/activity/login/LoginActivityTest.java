/*
 * Exercises the login screen, the password reset screen and the screen's own input checks against
 * the stub server. Typing a phone number makes the screen ask the server about it and then show
 * the auth layout in register mode, with code field and send button, or in login mode without
 * them. Tests read sent codes from the server's auth_codes store, keyed by phone and mode, so they
 * can type the exact code or one that surely differs. Outcomes are checked in the server's users
 * store, saved preferences, the local database, started intents and the last broadcast.
 */
package com.velvozo.app.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.ServerTestBase;
import com.velvozo.app.bean.login.UserInfoBean;
import com.velvozo.app.util.PreferencesUtil;

import net.tsz.afinal.FinalDb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class LoginActivityTest extends ServerTestBase {

    /** Opens the login screen and types the phone; the screen checks it with 008. */
    private LoginActivity typePhone(String phone) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        edit(activity, R.id.et_phone_num).setText(phone);
        // The auth layout becoming visible marks that the screen has the server's answer about the
        // number.
        waitFor(() -> activity.findViewById(R.id.layout_auth).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static EditText edit(Activity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String sentCode(String phone, int mode) {
        // Key is phone, "/", mode; register uses mode 0 ("13900000002/0") and reset uses mode 1.
        return server.object("auth_codes").getString(phone + "/" + mode);
    }

    @Test
    public void newNumberGetsCodeRegistersAndIsLoggedIn() {
        LoginActivity activity = typePhone("13900000002");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_auth_code).getVisibility());
        assertEquals(string(R.string.txt_register), text(activity, R.id.btn_submit));

        clickForToast(activity, R.id.btn_send);
        assertEquals(string(R.string.send_auth_code_succ), ShadowToast.getTextOfLatestToast());
        // After sending, the button is disabled and its label ends with tip_auth_code while the
        // wait runs.
        assertFalse(activity.findViewById(R.id.btn_send).isEnabled());
        assertTrue(text(activity, R.id.btn_send).endsWith(string(R.string.tip_auth_code)));

        edit(activity, R.id.et_auth_code).setText(sentCode("13900000002", 0));
        edit(activity, R.id.et_pass_word).setText("abcd1234");
        activity.findViewById(R.id.btn_submit).performClick();
        // A successful register finishes the login screen.
        waitFor(activity::isFinishing);

        String uid = GlobalData.userId;
        // The new user is looked up on the server by the id the app now holds in
        // GlobalData.userId.
        assertEquals("13900000002", server.object("users").getJSONObject(uid).getString("sjhm"));
        assertEquals(1, PreferencesUtil.getInt("user_login_status"));
        // The user is also saved locally in the x315.db database under the same id.
        UserInfoBean saved = FinalDb.create(activity, "x315.db").findByIdJ(UserInfoBean.class, uid);
        assertEquals("13900000002", saved.getSjhm());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the most recent broadcast is checked; it must be the refresh action.
        Intent refresh = broadcasts.get(broadcasts.size() - 1);
        assertEquals(GlobalData.REFRESH_ACTION, refresh.getAction());
        assertEquals(257, refresh.getIntExtra(GlobalData.REFRESH_PARAMS, 0));
    }

    @Test
    public void registeredNumberLogsInAndThirdWrongPasswordOffersReset() {
        LoginActivity activity = typePhone("13800000001");
        assertEquals(View.GONE, activity.findViewById(R.id.et_auth_code).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_send).getVisibility());
        assertEquals(string(R.string.txt_login), text(activity, R.id.btn_submit));

        edit(activity, R.id.et_pass_word).setText("wrong123");
        clickForToast(activity, R.id.btn_submit);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        clickForToast(activity, R.id.btn_submit);
        // The latest dialog is kept so the wait below only accepts a new one, and requiring
        // tv_title passes over any dialog without a title view.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.txt_password_error), ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        // The dialog's first button starts the reset screen with the phone already filled in.
        offer.findViewById(R.id.btn_func1).performClick();
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(PasswordResetActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("13800000001", reset.getStringExtra(PasswordResetActivity.EXTRA_PHONE));

        // The same screen still logs in once the right password is typed.
        edit(activity, R.id.et_pass_word).setText("abc12345");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("u10001", GlobalData.userId);
        assertEquals(1, PreferencesUtil.getInt("user_login_status"));
    }

    @Test
    public void resetWithCodeChangesPasswordAndBackOnLoginTheNewOneLogsIn() {
        LoginActivity login = typePhone("13800000001");
        login.findViewById(R.id.tv_reset).performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class, started).setup().get();
        assertEquals("13800000001", text(reset, R.id.et_phone_num));

        clickForToast(reset, R.id.btn_send);
        assertEquals(string(R.string.send_auth_code_succ), ShadowToast.getTextOfLatestToast());
        String code = sentCode("13800000001", 1);
        // Picks a code that surely differs from the sent one: "000001" if the sent code is
        // "000000", else "000000".
        edit(reset, R.id.et_auth_code).setText(code.equals("000000") ? "000001" : "000000");
        edit(reset, R.id.et_pass_word).setText("newpass88");
        clickForToast(reset, R.id.btn_submit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the rejected code no dialog is left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        edit(reset, R.id.et_auth_code).setText(code);
        reset.findViewById(R.id.btn_submit).performClick();
        waitFor(reset::isFinishing);
        // A correct code finishes the reset screen with RESULT_OK and changes the password in the
        // server's store.
        assertEquals("newpass88", server.object("users").getJSONObject("u10001").getString("password"));
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());

        // The phone field is cleared so only the reset result can fill it back.
        edit(login, R.id.et_phone_num).setText("");
        // Delivers the reset screen's result to the login screen as the platform would.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, shadowOf(reset).getResultIntent());
        waitFor(() -> login.findViewById(R.id.layout_auth).getVisibility() == View.VISIBLE);
        assertEquals("13800000001", text(login, R.id.et_phone_num));
        // The returned number is treated as registered again, so the code field stays hidden.
        assertEquals(View.GONE, login.findViewById(R.id.et_auth_code).getVisibility());
        edit(login, R.id.et_pass_word).setText("newpass88");
        login.findViewById(R.id.btn_submit).performClick();
        waitFor(login::isFinishing);
        assertEquals("u10001", GlobalData.userId);
    }

    @Test
    public void screenChecksShowTheirMessageAndSendNothing() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(string(R.string.tip_enter_phone), ShadowToast.getTextOfLatestToast());

        edit(activity, R.id.et_phone_num).setText("23900000003");
        // Even a number the screen rejects still brings up the auth layout.
        waitFor(() -> activity.findViewById(R.id.layout_auth).getVisibility() == View.VISIBLE);
        // Latest dialog before the submits; assertSame below proves no new dialog opened for any
        // case.
        Dialog check = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.btn_send).performClick();
        // For an invalid number the send button puts the phone_error message on the field instead
        // of sending.
        assertEquals(string(R.string.phone_error), edit(activity, R.id.et_phone_num).getError().toString());

        // Each case is code, password, expected message; they run in the order the screen checks
        // them: missing code, missing password, too short a password, then the password rule.
        Object[][] cases = {{"", "", R.string.tip_enter_authcode}, {"123456", "", R.string.tip_enter_password},
                {"123456", "abc123", R.string.txt_pass_length}, {"123456", "abcdefgh", R.string.txt_pass_match}};
        for (Object[] c : cases) {
            edit(activity, R.id.et_auth_code).setText((String) c[0]);
            edit(activity, R.id.et_pass_word).setText((String) c[1]);
            activity.findViewById(R.id.btn_submit).performClick();
            assertEquals(string((Integer) c[2]), ShadowToast.getTextOfLatestToast());
            assertSame(check, ShadowDialog.getLatestDialog());
        }
        // No code was stored for the number and the users store still holds a single user.
        assertNull(server.object("auth_codes").getString("23900000003/0"));
        assertEquals(1, server.object("users").size());
    }
}
