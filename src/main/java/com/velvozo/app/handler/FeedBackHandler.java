/*
 * Submits feedback text through UserDao on a new background thread and posts the success flag back
 * to the owning context's UICallback on this Handler's thread.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.velvozo.app.bean.user.FeedbackIn;
import com.velvozo.app.dao.UserDao;

public class FeedBackHandler extends BaseHandler{
	
	public interface UICallback{
		public void onSubmitCompleted(boolean isSuccess);
	}
	
	private UserDao dao;
	private UICallback callback;
	
	public FeedBackHandler(Context context) {
		super(context);
		dao = new UserDao(context);
		// Throws ClassCastException unless the context implements UICallback.
		callback = (UICallback) context;
	}

	public void onSubmit(String message) {
		final FeedbackIn params = new FeedbackIn();
		params.setContent(message);
		runBack(new Runnable() {
			@Override
			public void run() {
				final boolean isSuccess = dao.submitFeedBack(params);
				runFront(new Runnable() {
					@Override
					public void run() {
						callback.onSubmitCompleted(isSuccess);
					}
				});
			}
		});
	}
}
