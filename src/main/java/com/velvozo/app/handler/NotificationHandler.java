/*
 * Fetches one page of messages through MainDao on a new thread and posts the result to the owning
 * context's UICallback on this Handler's thread.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.velvozo.app.bean.GetMessageListIn;
import com.velvozo.app.bean.GetMessageListOut;
import com.velvozo.app.dao.MainDao;

public class NotificationHandler extends BaseHandler{
	
	public interface UICallback{
		public void onGetMessagesCompleted(GetMessageListOut result);
	}
	
	private MainDao dao;
	private UICallback callback;
	
	public NotificationHandler(Context context) {
		super(context);
		dao = new MainDao(context);
		// The cast throws ClassCastException unless the context implements UICallback.
		callback = (UICallback) context;
	}

	public void onGetMessages(int pageIndex) {
		final GetMessageListIn params = new GetMessageListIn();
		// The page index is set as given; how pages are counted is left to the dao.
		params.setPageIndex(pageIndex);
		runBack(new Runnable() {
			@Override
			public void run() {
				final GetMessageListOut result = dao.getMessageList(params);
				runFront(new Runnable() {
					@Override
					public void run() {
						callback.onGetMessagesCompleted(result);
					}
				});
			}
		});
	}
	
}
