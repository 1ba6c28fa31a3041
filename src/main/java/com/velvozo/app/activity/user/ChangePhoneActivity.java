/*
 * Changes the account phone number by asking for an auth code for the new number and then
 * submitting it. The send button starts a 30-second Timer countdown and asks the handler for a
 * code in CHANGEPHONE mode. TicketTask posts label updates through mHandler from the timer thread.
 * The submit button needs a number and a code before it shows the waiting dialog and calls
 * onChange. On success, onChangeCompleted sends an ordered broadcast with the REFRESH_SUCCESS
 * action and returns the number as RESULT_OK.
 */
package com.velvozo.app.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.handler.ChangePhoneHandler;
import com.velvozo.app.util.Alert;

import java.util.Timer;
import java.util.TimerTask;

public class ChangePhoneActivity extends BaseActivity implements ChangePhoneHandler.UICallback {

	private Context mContext;
	private EditText etPhone;
	private EditText etAuthCode;
	private Button btnSend;
	private Button btnSubmit;
	
	private ChangePhoneHandler mHandler;
	/**
	 * Shared by the UI thread, which sets it to 30, and the timer thread, which lowers it.
	 */
	private int tickCount = 0;
	private Timer timer;
	
	private String phoneNum;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_phone);	
		this.mContext = ChangePhoneActivity.this;
		this.mHandler = new ChangePhoneHandler(mContext);
		
		this.initView();
		this.initEvent();
	}

	protected void initView() {
		this.setTitle(R.string.title_change_phone);
	
		this.etPhone = (EditText) this.findViewById(R.id.et_phone_num);
		this.etAuthCode = (EditText) this.findViewById(R.id.et_auth_code);
		this.btnSend = (Button) this.findViewById(R.id.btn_send);
		this.btnSubmit = (Button) this.findViewById(R.id.btn_submit);
		
		super.initView();
	}

	protected void initEvent() {
		this.btnSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// phoneNum holds the number from the latest click of either button.
				// onChangeCompleted hands back that value.
				phoneNum = etPhone.getText().toString();
				if (TextUtil.isEmpty(phoneNum)) {
					Alert.showMessage(mContext, R.string.tip_enter_phone);
				} else {
					if (timer != null) {
						timer.cancel();
					}
					tickCount = 30;
					timer = new Timer();
					// With no first delay, the label shows 29 at once and reaches 0 after 29 more
					// one-second runs.
					timer.schedule(new TicketTask(), 0, 1000);
					btnSend.setEnabled(false);
					mHandler.onSend(phoneNum, GlobalData.AuthCodeSendMode.CHANGEPHONE);
				}
			}
		});
		
		this.btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phoneNum = etPhone.getText().toString();
				if (TextUtil.isEmpty(phoneNum)) {
					Alert.showMessage(mContext, R.string.tip_enter_phone);
				} else { 
					// Unlike the password screen, the code is neither trimmed nor checked by any
					// other rule before it is sent.
					if (TextUtil.isEmpty(etAuthCode.getText().toString())) {
						Alert.showMessage(mContext, R.string.tip_enter_authcode);
					} else {
						Alert.showWaiting(mContext);
						mHandler.onChange(phoneNum, etAuthCode.getText().toString());
					}
				}
			}
		});
		
		super.initEvent();
	}
	
	public void onResetButton() {
		String text = getResources().getString(R.string.get_auth_code);
		btnSend.setText(text);
		btnSend.setEnabled(true);
	}
	
	@Override
	public void onSendCompleted(int status, String errorInfo) {
		switch (status) {
		case 0:
			Alert.showMessage(mContext, R.string.send_auth_code_succ);
			break;
		default:
			// Any status other than 0 stops the countdown and frees the button so the user can ask
			// for a new code at once.
			if (timer != null) {
				timer.cancel();
			}
			onResetButton();
			Alert.showMessage(mContext, errorInfo);
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// The countdown stops with the screen, so its task posts nothing to a destroyed one.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
	
	class TicketTask extends TimerTask {
		@Override
		public void run() {
			tickCount--;
			// The task stops itself at 0, and the reset is posted so the button is only touched on
			// the handler's thread.
			if (tickCount <= 0) {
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
						// Reads tickCount when the runnable runs, for example "12" followed by the
						// tip text.
						btnSend.setText(tickCount + text);
					}
				});
			}
		}
	}
	
	@Override
	public void onChangeCompleted(boolean isSuccess) {
		Alert.hideWaiting(mContext);
		if (isSuccess) {
			Intent intent = new Intent();
			intent.setAction("com.velvozo.app.REFRESH_SUCCESS");
			intent.putExtra("refresh_params", GlobalData.RefreshParams.REFRESH_CHANGE_PHONE);
			// The null permission lets every receiver registered for this action get the
			// broadcast, with REFRESH_CHANGE_PHONE in "refresh_params".
			sendOrderedBroadcast(intent, null);
			Intent data = new Intent();
			data.putExtra("phone_num", phoneNum);
			// The new number comes back under "phone_num", the same key that
			// ChangePasswordActivity reads as its starting value.
			ChangePhoneActivity.this.setResult(RESULT_OK, data);
			finish();
		} else {
			Alert.showMessage(mContext, R.string.txt_change_phone_failed);
		}
	}

}
