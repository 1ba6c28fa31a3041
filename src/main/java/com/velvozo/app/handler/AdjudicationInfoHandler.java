/*
 * Fetches adjudication info for one xh value without blocking the caller: onGetAdjudication runs
 * the MainDao query on a new thread, then posts the result back to this Handler's thread, where
 * the owning context receives it through UICallback.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.velvozo.app.bean.compinfo.OrgAdjudicationIn;
import com.velvozo.app.bean.compinfo.OrgAdjudicationOut;
import com.velvozo.app.dao.MainDao;

public class AdjudicationInfoHandler extends BaseHandler{
	
	public interface UICallback{
		public void onGetAdjudicationCompleted(OrgAdjudicationOut result);
	}
	
	private MainDao dao;
	private UICallback callback;
	
	public AdjudicationInfoHandler(Context context) {
		super(context);
		dao = new MainDao(context);
		// The constructor throws ClassCastException unless the context implements UICallback.
		callback = (UICallback) context;
	}

	public void onGetAdjudication(String xh) {
		final OrgAdjudicationIn params = new OrgAdjudicationIn();
		params.setXh(xh);
		runBack(new Runnable() {
			@Override
			public void run() {
				final OrgAdjudicationOut result = dao.getAdjudicationInfo(params);
				runFront(new Runnable() {
					@Override
					public void run() {
						callback.onGetAdjudicationCompleted(result);
					}
				});
			}
		});
	}
}
