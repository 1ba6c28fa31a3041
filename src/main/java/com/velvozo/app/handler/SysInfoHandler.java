/*
 * Asks the server whether a newer app version exists and reports either update details or a
 * fallback URL. checkUpdate builds the request from the static app info inside runBack. It then
 * picks between the two onCheckCompleted overloads by whether the DAO returned a result, and by
 * the DAO status when it did not.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.velvozo.app.GlobalData;
import com.velvozo.app.bean.CheckUpdateIn;
import com.velvozo.app.bean.UpdateInfoOut;
import com.velvozo.app.dao.DaoStatus;
import com.velvozo.app.dao.MainDao;

public class SysInfoHandler extends BaseHandler {
    private MainDao dao;

    private UICallback callback;

    public SysInfoHandler(Context context) {
        super(context);
        dao = new MainDao(context);
        callback = (UICallback) context;
    }

    public void checkUpdate() {
        runBack(new Runnable() {
            @Override
            public void run() {
                // The request is built inside the runBack task, so it reads the app info at the
                // moment the task runs, not when checkUpdate is called.
                final CheckUpdateIn params = new CheckUpdateIn();
                params.setAppId(GlobalData.AppInfo.appId);
                params.setVerCode(GlobalData.AppInfo.verCode);
                params.setVerName(GlobalData.AppInfo.verName);
                final UpdateInfoOut result = dao.checkUpdate(params);
                // When the result is null and the status is anything other than OPREATION_FAILD,
                // for example NETWORK_ERROR, no callback is made at all.
                if (result == null) {
                    // Only a failed operation reports the fallback update URL
                    if (dao.getStatus() != DaoStatus.SUCCESS
                            && dao.getStatus() != DaoStatus.NETWORK_ERROR
                            && dao.getStatus() == DaoStatus.OPREATION_FAILD) {
                        runFront(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCheckCompleted(GlobalData.update_url);
                            }
                        });
                    }
                } else {
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCheckCompleted(result);
                        }
                    });
                }
            }
        });
    }

    public interface UICallback {
        void onCheckCompleted(UpdateInfoOut info);

        void onCheckCompleted(String url);
    }

}
