/*
 * Resets a password by asking for an auth code for a phone number and then submitting the phone
 * number, the code and a new password. The send button starts a 30-second Timer countdown,
 * disables itself and asks the handler to send a code in FINDPWD mode. TicketTask runs on the
 * timer thread and posts label updates through mHandler until onResetButton enables the button
 * again. The submit button checks its input before calling onChange. The handler reports back
 * through onSendCompleted and onChangeCompleted.
 */
package com.velvozo.app.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.handler.ChangePasswordHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.util.MatchPass;

import java.util.Timer;
import java.util.TimerTask;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordHandler.UICallback {

	private Context mContext;
	private EditText etPhoneNum;
	private EditText etAuthCode;
	private EditText etPassword;
	private Button btnSend;
	private Button btnSubmit;
	
	private ChangePasswordHandler mHandler;
	/**
	 * Seconds left in the countdown. The click handler sets it on the UI thread, and TicketTask
	 * lowers it on the timer thread.
	 */
	private int tickCount;
	private Timer timer;
	
	private String phoneNum;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);	
		this.mContext = ChangePasswordActivity.this;
		this.mHandler = new ChangePasswordHandler(mContext);
		
		this.getExtraParams();
		this.initView();
		this.initEvent();
	}
	
	private void getExtraParams() {
		// Fills the phone field in advance. The value may be null without the extra, and each
		// click overwrites it from the field.
		this.phoneNum = getIntent().getStringExtra("phone_num");
	}

	protected void initView() {
		this.setTitle(R.string.title_change_password);
		
		this.etPhoneNum = (EditText) this.findViewById(R.id.et_phone_num);
		this.etPhoneNum.setText(phoneNum);
		this.etAuthCode = (EditText) this.findViewById(R.id.et_auth_code);
		this.etPassword = (EditText) this.findViewById(R.id.et_pass_word);
		this.btnSend = (Button) this.findViewById(R.id.btn_send);
		this.btnSubmit = (Button) this.findViewById(R.id.btn_submit);
		
		super.initView();
	}

	protected void initEvent() {
		
		this.btnSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phoneNum = etPhoneNum.getText().toString();
				if (TextUtil.isEmpty(phoneNum)) {
					Alert.showMessage(mContext, R.string.tip_enter_phone);
				} else {
					// Any earlier timer is cancelled first, so only one task lowers the shared
					// tickCount.
					if (timer != null) {
						timer.cancel();
					}
					tickCount = 30;
					timer = new Timer();
					// The first run has no delay, so the count drops to 29 at once and the label
					// reads 29 plus the tip text. The next 29 runs, one second apart, reach 0
					// about 29 seconds later and reset the button.
					timer.schedule(new TicketTask(), 0, 1000);
					btnSend.setEnabled(false);
					mHandler.onSend(phoneNum, GlobalData.AuthCodeSendMode.FINDPWD);
				}
			}
		});
		
		this.btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phoneNum = etPhoneNum.getText().toString();
				if (TextUtil.isEmpty(phoneNum)) {
					Alert.showMessage(mContext, R.string.tip_enter_phone);
				} else {
					String authCode = etAuthCode.getText().toString().trim();
					if (TextUtil.isEmpty(authCode)) {
						Alert.showMessage(mContext, R.string.tip_enter_authcode);
					} else {
						String password = etPassword.getText().toString().trim();
						if (TextUtil.isEmpty(password)) {
							Alert.showMessage(mContext, R.string.tip_enter_password);
						} else if (password.length() < 8) {
							Alert.showMessage(mContext, R.string.txt_pass_length);
						} else if (!MatchPass.isMatch(password)) {
							Alert.showMessage(mContext, R.string.txt_pass_match);
						} else {
							Alert.showWaiting(mContext);
							mHandler.onChange(phoneNum, password, authCode);
						}
					}
				}
			}
		});
		
		super.initEvent();
	}
	
	@Override
	protected void onDestroy() {
		// The countdown stops with the screen, so its task posts nothing to a destroyed one.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
	
	/**
	 * Runs on the Timer's own thread, so every button change is posted through mHandler instead of
	 * being made here.
	 */
	class TicketTask extends TimerTask {
		@Override
		public void run() {
			tickCount--;
			if (tickCount <= 0) {
				// Cancelling from inside the task stops any further runs once the count reaches 0.
				timer.cancel();
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						onResetButton();		
					}
				});
			} else {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						String text = getResources().getString(R.string.tip_auth_code);
						// tickCount is read when the posted runnable runs, not when it is posted,
						// so the label shows the value at that moment.
						btnSend.setText(tickCount + text);
					}
				});
			}
		}
	}

	public void onResetButton() {
		String text = getResources().getString(R.string.get_auth_code);
		btnSend.setText(text);
		btnSend.setEnabled(true);
	}
	
	@Override
	public void onSendCompleted(int status, String errorInfo) {
		// Status 0 means success and the countdown goes on. Any other status stops the timer,
		// enables the button again at once and shows the handler's error text.
		switch (status) {
		case 0:
			Alert.showMessage(mContext, R.string.send_auth_code_succ);
			break;
		default:
			if (timer != null) {
				timer.cancel();
			}
			onResetButton();
			Alert.showMessage(mContext, errorInfo);
			break;
		}
	}

	@Override
	public void onChangeCompleted(boolean isSuccess, String errorInfo) {
		// The waiting dialog from the submit click is hidden for both outcomes. The screen closes
		// only on success.
		Alert.hideWaiting(mContext);
		if (isSuccess) {
			Alert.showMessage(mContext, R.string.txt_change_password_success);
			finish();
		} else {
			Alert.showMessage(mContext, R.string.txt_change_password_failed);
		}
	}

}
