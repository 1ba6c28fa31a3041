/*
 * Sends a verification code and resets a password for a phone number. Each is a LoginDao call on a
 * background thread whose outcome is posted back to this Handler's thread and passed, with the
 * dao's latest message, to the context's UICallback.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.velvozo.app.bean.login.AuthCodeIn;
import com.velvozo.app.bean.login.ResetPasswordIn;
import com.velvozo.app.dao.LoginDao;

public class ChangePasswordHandler extends BaseHandler{
	
	public interface UICallback{
		public void onSendCompleted(int status, String message);
		public void onChangeCompleted(boolean isSuccess, String message);
	}
	
	private LoginDao dao;
	private UICallback callback;
	
	public ChangePasswordHandler(Context context) {
		super(context);
		dao = new LoginDao(context);
		callback = (UICallback)context;
	}

	public void onSend(String phone, int mode) {
		final AuthCodeIn params = new AuthCodeIn();
		params.setPhone(phone);
		params.setCheckMode(mode);
		runBack(new Runnable() {
			@Override
			public void run() {
				final int status = dao.sendAuthCode(params);
				runFront(new Runnable() {
					@Override
					public void run() {
						// The result is posted twice, so the callback runs one message-loop turn
						// after the outer post rather than inside it.
						runFront(new Runnable() {
							@Override
							public void run() {
								callback.onSendCompleted(status, dao.getMessage());
							}
						});
					}
				});
			}
		});
	}

	public void onChange(String phone, String password, String authCode) {
		final ResetPasswordIn params = new ResetPasswordIn();
		params.setPhone(phone);
		params.setPassword(password);
		params.setAuthCode(authCode);
		runBack(new Runnable() {
			@Override
			public void run() {
				final boolean isSuccess = dao.resetPassword(params);
				runFront(new Runnable() {
					@Override
					public void run() {
						// The message is read from the shared dao after resetPassword returns, so
						// it reflects that dao's most recent call.
						callback.onChangeCompleted(isSuccess,  dao.getMessage());
					}
				});
			}
		});
	}
}
