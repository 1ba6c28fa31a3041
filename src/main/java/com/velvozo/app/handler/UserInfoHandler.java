/*
 * Reads and updates the user's profile through UserDao, reporting each outcome to the callback
 * given to the constructor.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.velvozo.app.bean.login.UserInfoBean;
import com.velvozo.app.bean.user.UpdateInfoIn;
import com.velvozo.app.dao.UserDao;

public class UserInfoHandler extends BaseHandler {
    private UserDao dao;
    private UICallback callback;

    public UserInfoHandler(Context context, UICallback callback) {
        super(context);
        dao = new UserDao(context);
        this.callback = callback;
    }

    /**
     * Unlike updateUserInfo, this runs the DAO read directly on the caller's thread, without
     * runBack, and calls the callback before returning.
     */
    public void onGetLocalUserInfo() {
        UserInfoBean userInfo = dao.getLocalUserInfo();
        callback.onGetCompleted(userInfo);
    }

    public void updateUserInfo(final UpdateInfoIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                // The callback gets only the boolean from updateInfo; no reason for a failure is
                // passed on.
                final boolean isSuccess = dao.updateInfo(params);
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUpdateCompleted(isSuccess);
                    }
                });
            }
        });
    }

    public interface UICallback {
        void onGetCompleted(UserInfoBean userInfo);

        void onUpdateCompleted(boolean isSuccess);
    }
}
