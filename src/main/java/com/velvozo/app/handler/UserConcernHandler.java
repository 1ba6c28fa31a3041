/*
 * Loads one page of the user's concern list through UserDao and passes the result to the callback,
 * which is the Context cast to UICallback. The page index is copied into the request before
 * runBack, and the DAO result reaches the callback inside runFront unchanged, null included.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.velvozo.app.bean.user.GetConcernIn;
import com.velvozo.app.bean.user.GetConcernOut;
import com.velvozo.app.dao.UserDao;

public class UserConcernHandler extends BaseHandler {
    private UserDao dao;
    private UICallback callback;

    public UserConcernHandler(Context context) {
        super(context);
        dao = new UserDao(context);
        callback = (UICallback) context;
    }

    public void onGetConcern(int pageIndex){
        final GetConcernIn params = new GetConcernIn();
        params.setPageIndex(pageIndex);
        runBack(new Runnable() {
            @Override
            public void run() {
                final GetConcernOut result = dao.getConcerns(params);
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        callback.onGetConcernCompleted(result);
                    }
                });

            }
        });
    }

    public interface UICallback {
        void onGetConcernCompleted(GetConcernOut concerns);
    }
}
