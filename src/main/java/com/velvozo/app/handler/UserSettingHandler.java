/*
 * Clears the login state held in GlobalData and in preferences when the user logs out.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.velvozo.app.GlobalData;
import com.velvozo.app.dao.UserDao;
import com.velvozo.app.util.PreferencesUtil;

public class UserSettingHandler extends BaseHandler {
    private UserDao dao;
    private UICallback callback;

    public UserSettingHandler(Context context) {
        super(context);
        // The cast requires the Context to implement UICallback, or it throws ClassCastException.
        callback = (UICallback) context;
    }

    public void onLoginOut() {
        GlobalData.userId = null;
        GlobalData.loginStatus = GlobalData.UserLoginStatus.LOGIN_OUT;
        // The same LOGIN_OUT value is stored under "user_login_status" and then committed, so the
        // stored status matches the in-memory one.
        PreferencesUtil.putInt("user_login_status", GlobalData.UserLoginStatus.LOGIN_OUT);
        PreferencesUtil.commit();
    }

    public interface UICallback {

    }
}
