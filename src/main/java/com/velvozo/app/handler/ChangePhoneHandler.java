/*
 * Sends a verification code and submits a new phone number with its code. Each goes through
 * LoginDao on a new background thread, and the outcome is then posted to the owning context's
 * UICallback on this Handler's thread.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.velvozo.app.bean.login.AuthCodeIn;
import com.velvozo.app.bean.user.ChangePhoneIn;
import com.velvozo.app.dao.LoginDao;

public class ChangePhoneHandler extends BaseHandler{
	
	public interface UICallback{
		public void onSendCompleted(int status, String message);
		public void onChangeCompleted(boolean isSuccess);
	}
	
	private LoginDao loginDao;
	private UICallback callback;
	
	public ChangePhoneHandler(Context context) {
		super(context);
		loginDao = new LoginDao(context);
		callback = (UICallback) context;
	}

	public void onSend(String phone, int mode) {
		final AuthCodeIn params = new AuthCodeIn();
		params.setPhone(phone);
		params.setCheckMode(mode);
		runBack(new Runnable() {
			@Override
			public void run() {
				final int status = loginDao.sendAuthCode(params);
				runFront(new Runnable() {
					@Override
					public void run() {
						// This inner post delays onSendCompleted by one more message-loop turn;
						// status was already captured on the background thread.
						runFront(new Runnable() {
							@Override
							public void run() {
								callback.onSendCompleted(status, loginDao.getMessage());
							}
						});
					}
				});
			}
		});
	}

	public void onChange(String phone, String authCode) {
		final ChangePhoneIn params = new ChangePhoneIn();
		params.setPhone(phone);
		params.setAuthCode(authCode);
		runBack(new Runnable() {
			@Override
			public void run() {
				final boolean isSuccess = loginDao.changePhone(params);
				runFront(new Runnable() {
					@Override
					public void run() {
						// Unlike onSendCompleted, only the success flag is passed on; no dao
						// message reaches the UI.
						callback.onChangeCompleted(isSuccess);
					}
				});
			}
		});
	}
}
