/*
 * Loads one page of detail records for the company in GlobalData.COMP_ID and returns them through
 * the callback passed to the constructor. The DAO call is wrapped in runBack and the callback call
 * in runFront, so the callback receives whatever getOrgDetail returned, null included, with no
 * check in between.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.velvozo.app.GlobalData;
import com.velvozo.app.bean.compinfo.OrgDetailIn;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.dao.MainDao;

public class OrgDetailInfoHandler extends BaseHandler {
    private MainDao dao;
    private UICallback callback;

    public OrgDetailInfoHandler(Context context,UICallback callback) {
        super(context);
        dao = new MainDao(context);
        this.callback = callback;
    }

    public void onGetDetailInfo(final int pageIndex,final String type){
        // pageIndex and type go to the DAO as given; no range or empty check happens before the
        // request is sent.
        final OrgDetailIn params = new OrgDetailIn();
        params.setPageIndex(pageIndex);
        params.setId(GlobalData.COMP_ID);
        params.setType(type);
        runBack(new Runnable() {
            @Override
            public void run() {
                final OrgDetailOut result = dao.getOrgDetail(params);
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        callback.onGetDetailCompleted(result);
                    }
                });
            }
        });
    }

    public interface UICallback{
        void onGetDetailCompleted(OrgDetailOut detail);
    }
}
