/*
 * Fetches one page of the bill list through MainDao on a new thread and posts the result, with the
 * dao's result code, to the callback on this Handler's thread.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.velvozo.app.bean.GetBillListIn;
import com.velvozo.app.bean.GetBillListOut;
import com.velvozo.app.dao.MainDao;

public class MainBillHandler extends BaseHandler{
	
	public interface UICallback{
		public void onGetBillCompleted(GetBillListOut result, int resultCode);
	}

	private MainDao dao;
	private UICallback callback;
	
	/**
	 * Unlike most handlers here, the callback is passed in, so the context need not implement
	 * UICallback.
	 */
	public MainBillHandler(Context context, UICallback callback) {
		super(context);
		dao = new MainDao(context);
		this.callback = callback;
	}

	public void onGetBill(int pageIndex) {
		final GetBillListIn params = new GetBillListIn();
		params.setPageIndex(pageIndex);
		
		runBack(new Runnable() {
			@Override
			public void run() {
				final GetBillListOut result = dao.getBillList(params);
				runFront(new Runnable() {
					@Override
					public void run() {
						callback.onGetBillCompleted(result, dao.getResultCode());
					}
				});
			}
		});
	}

}
