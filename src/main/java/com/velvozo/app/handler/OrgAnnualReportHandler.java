/*
 * Fetches one annual report for the current company and hands it to a UI callback.
 * onGetAnnualReport fills a request from static values plus the given type, runs the MainDao
 * lookup inside runBack, then passes the result to the callback inside runFront, so the callback
 * always comes after the DAO call has returned.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.velvozo.app.GlobalData;
import com.velvozo.app.activity.compInfo.CompBaseAnnualInfoActivity;
import com.velvozo.app.bean.compinfo.OrgAnnualItemIn;
import com.velvozo.app.bean.compinfo.OrgAnnualItemOut;
import com.velvozo.app.dao.MainDao;

public class OrgAnnualReportHandler extends BaseHandler {
    private MainDao dao;
    private UICallback callback;

    public OrgAnnualReportHandler(Context context,UICallback callback) {
        super(context);
        dao = new MainDao(context);
        this.callback = callback;
    }

    public void onGetAnnualReport(final String type){
        // The request reads the shared static fields now, on the caller's thread, so later changes
        // to them do not affect a call already queued.
        final OrgAnnualItemIn params = new OrgAnnualItemIn();
        params.setId(GlobalData.COMP_ID);
        params.setXh(CompBaseAnnualInfoActivity.ENCOXH);
        params.setSource(CompBaseAnnualInfoActivity.SOURCE);
        params.setType(type);
        runBack(new Runnable() {
            @Override
            public void run() {
                final OrgAnnualItemOut result = dao.getAnnualReportDetail(params);
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        callback.onGetAnnualReportCompleted(result);
                    }
                });
            }
        });
    }

    public interface UICallback{
        void onGetAnnualReportCompleted(OrgAnnualItemOut report);
    }
}
