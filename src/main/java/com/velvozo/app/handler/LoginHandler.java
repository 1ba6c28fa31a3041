/*
 * Runs the login-side flows, including startup index, phone check, code sending, login,
 * registration and password reset. Each is a LoginDao call on a new thread whose result is posted
 * to the owning context's UICallback on this Handler's thread. One LoginDao serves every flow, and
 * its message and status are read after each call returns. isLoginIn and isFirstLogin instead read
 * the stored login status synchronously from preferences.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.zalrivo.aframework.security.AESEncryptor;
import com.velvozo.app.GlobalData;
import com.velvozo.app.bean.login.AuthCodeIn;
import com.velvozo.app.bean.login.CheckPhoneIn;
import com.velvozo.app.bean.login.LoginParams;
import com.velvozo.app.bean.login.RegistIn;
import com.velvozo.app.bean.login.ResetPasswordIn;
import com.velvozo.app.dao.DaoStatus;
import com.velvozo.app.dao.LoginDao;
import com.velvozo.app.util.PreferencesUtil;

public class LoginHandler extends BaseHandler{
	
	/**
	 * Status codes passed to onLoginCompleted; onLogin maps dao failures onto 1 and 2.
	 */
	public static final int STATUS_OK = 0;
	public static final int STATUS_PARAMS_ERROR = 1;
	public static final int STATUS_NETWORK_ERROR = 2;
	
	public interface UICallback{
		public void onInitCompleted(boolean isSuccess);
		public void onCheckCompleted(int status);
		public void onIndexCompleted(boolean isSuccess);
		public void onRegisterCompleted(boolean isSuccess, String message);
		public void onResetCompleted(boolean isSuccess, String message);
		public void onSendCompleted(int status, String message);
		public void onLoginCompleted(int status, String message);
	}
	
	private UICallback callback;
	private LoginDao loginDao;
	
	public LoginHandler(Context context) {
		super(context);
		callback = (UICallback)context;
		loginDao = new LoginDao(context);
	}

	public void onInit(Context context) {
		runBack(new Runnable() {
			@Override
			public void run() {
				long startTime = System.currentTimeMillis();
				final boolean isSuccess = loginDao.index();
				// Pads startup to at least 2000 ms: if index takes 500 ms, the thread sleeps 1500
				// ms more; at 2000 ms it sleeps 0, and beyond that it does not sleep.
				long tickTime = System.currentTimeMillis()-startTime;
				if(tickTime<=2000)
					try {
						Thread.sleep(2000-tickTime);
					} catch (InterruptedException e) {
						// An interrupt only cuts the wait short; the callback still fires.
						e.printStackTrace();
					}
				runFront(new Runnable() {
					@Override
					public void run() {
						callback.onInitCompleted(isSuccess);
					}
				});
			}
		});
	}

	public void onCheck(String phoneNum) {
		final CheckPhoneIn params = new CheckPhoneIn();
		params.setPhone(phoneNum);
		runBack(new Runnable() {
			@Override
			public void run() {
				// The raw dao status is forwarded unchanged; the UI interprets its values.
				final int status = loginDao.checkPhone(params);
				runFront(new Runnable() {					
					@Override
					public void run() {
						callback.onCheckCompleted(status);
					}
				});
			}
		});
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
						// Posted a second time, so onSendCompleted runs one message-loop turn
						// later than the outer post.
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

	public void onIndex() {
		runBack(new Runnable() {
			@Override
			public void run() {
				final boolean isSuccess = loginDao.index();
				runFront(new Runnable() {
					@Override
					public void run() {
						callback.onIndexCompleted(isSuccess);
					}
				});
			}
		});
	}

	// password-登录密码,isAuto-是否是自动登录
	public void onLogin(String userName, String password, boolean isAuto) {
		final LoginParams params = new LoginParams();
		params.setUserName(userName);
		// An automatic login passes the password encrypted, so it is decrypted before sending; a
		// manual login sends it as typed.
		if(isAuto)
			params.setPassword(AESEncryptor.decrypt(password));
		else
			params.setPassword(password);
		runBack(new Runnable() {
			@Override
			public void run() {
				final int status = loginDao.login(params);
				runFront(new Runnable() {
					@Override
					public void run() {
						// On success the dao's status is not consulted. Otherwise it is mapped,
						// and a status that is neither OPREATION_FAILD nor NETWORK_ERROR leads to
						// no callback at all.
						if(status==LoginHandler.STATUS_OK)
							callback.onLoginCompleted(status, loginDao.getMessage());
						else if(loginDao.getStatus()== DaoStatus.OPREATION_FAILD){
							// Failure callbacks are posted once more, arriving a loop turn after
							// the outer post.
							runFront(new Runnable() {
								@Override
								public void run() {
									callback.onLoginCompleted(LoginHandler.STATUS_PARAMS_ERROR, loginDao.getMessage());
								}
							});
						}else if(loginDao.getStatus()==DaoStatus.NETWORK_ERROR){
							runFront(new Runnable() {
								@Override
								public void run() {
									callback.onLoginCompleted(LoginHandler.STATUS_NETWORK_ERROR, loginDao.getMessage());
								}
							});
						}
					}
				});
			}
		});
	}

	public void onRegister(String phone, String password, String authCode) {
		final RegistIn params = new RegistIn();
		params.setPhone(phone);
		params.setPassword(password);
		params.setAuthCode(authCode);
		runBack(new Runnable() {
			@Override
			public void run() {
				// The success flag and the message read afterwards both come from the same shared
				// dao.
				final boolean isSuccess = loginDao.register(params);
				runFront(new Runnable() {
					@Override
					public void run() {
						callback.onRegisterCompleted(isSuccess, loginDao.getMessage());
					}
				});
			}
		});
	}

	public void onReset(String phone, String password, String authCode) {
		final ResetPasswordIn params = new ResetPasswordIn();
		params.setPhone(phone);
		params.setPassword(password);
		params.setAuthCode(authCode);
		runBack(new Runnable() {
			@Override
			public void run() {
				final boolean isSuccess = loginDao.resetPassword(params);
				runFront(new Runnable() {
					@Override
					public void run() {
						callback.onResetCompleted(isSuccess, loginDao.getMessage());
					}
				});
			}
		});
	}
	
	public boolean isLoginIn(){
		// Reads the stored login status synchronously on the caller's thread; no background thread
		// is used.
		int status = PreferencesUtil.getInt("user_login_status");
		return status==GlobalData.UserLoginStatus.LOGIN_IN;
	}
	
	public boolean isFirstLogin(){
		int status = PreferencesUtil.getInt("user_login_status");
		// Any stored value other than LOGIN_IN or LOGIN_OUT counts as a first login.
		return status!=GlobalData.UserLoginStatus.LOGIN_IN && status!=GlobalData.UserLoginStatus.LOGIN_OUT;
	}
}
