/*
 * Splash screen that sends the user on to MainActivity once the login handler has initialized.
 * onCreate reads the start flag, and a LoginHandler is built and given onInit only when that flag
 * is true; the handler then answers through onInitCompleted. If init succeeds and the handler
 * reports a logged-in user, the stored name and password are replayed through onLogin, and
 * onLoginCompleted opens MainActivity whatever its status. Every other init outcome opens
 * MainActivity directly. The remaining callbacks are empty.
 */
package com.velvozo.app.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velvozo.app.R;
import com.velvozo.app.activity.MainActivity;
import com.velvozo.app.handler.LoginHandler;
import com.velvozo.app.util.PreferencesUtil;

public class StartActivity extends Activity implements LoginHandler.UICallback {

	/**
	 * Read with a default of true, so only a caller that passes false turns off the init and login
	 * flow.
	 */
	public final static String EXTRA_START = "extra_start";
	
	private Context mContext;
	private boolean isStart = true;
	private LoginHandler mHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);	
		this.getExtraParams();
	}
	
	private void getExtraParams() {
		this.isStart = this.getIntent().getBooleanExtra(EXTRA_START, true);
		// When the flag is false, mContext and mHandler stay null and none of the routing runs, so
		// the activity only shows its layout.
		if (isStart) {
			mContext = StartActivity.this;
			mHandler = new LoginHandler(mContext);
			mHandler.onInit(mContext);
		}
	}

	@Override
	public void onInitCompleted(boolean isSuccess) {
		if (isSuccess) {
			// Credentials are replayed with the keys "user_name" and "user_password" only in this
			// branch.
			if (mHandler.isLoginIn()) {
				String userName = PreferencesUtil.getString("user_name");
				String password = PreferencesUtil.getString("user_password");
				mHandler.onLogin(userName, password, true);
			} else {
				Intent intent = new Intent(mContext, MainActivity.class);
				startActivity(intent);
				finish();
			}
		} else {
			Intent intent = new Intent(mContext, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}
	
	@Override
	public void onLoginCompleted(int status, String errorInfo) {
		Intent intent = new Intent(mContext, MainActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onCheckCompleted(int status) {}

	@Override
	public void onRegisterCompleted(boolean isSuccess, String errorInfo) {}

	@Override
	public void onSendCompleted(int status, String errorInfo) {}

	@Override
	public void onResetCompleted(boolean isSuccess, String errorInfo) {}

	@Override
	public void onIndexCompleted(boolean isSuccess) {}
	
}
