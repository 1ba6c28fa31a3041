/*
 * Password recovery screen that the login screen opens for a result, passing the phone number in
 * EXTRA_PHONE. When the number reaches GlobalData.PHONE_NUM_LENGTH it is checked through
 * LoginHandler, running onIndex first if GlobalData.initStatus is false. A dialog then asks for
 * confirmation: RESULT_OK is set for a registered number, RESULT_CANCELED for an unknown one, and
 * each carries the number under LoginActivity.EXTRA_PHONE. Submitting validates the code and
 * password and calls onReset; success sets RESULT_OK and finishes. The send button runs the same
 * 30-tick countdown as the login screen.
 */
package com.velvozo.app.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.handler.LoginHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.util.MatchPass;

import java.util.Timer;
import java.util.TimerTask;

public class PasswordResetActivity extends BaseActivity implements LoginHandler.UICallback{
	
	/*UI*/
	private EditText etPhone;
	private EditText etPassword;
	private EditText etAuthCode;	
	private Button btnSend;
	private Button btnSubmit;
	private Timer timer;
	private int tickCount;
	
	/*data*/	
	private Context mContext;
	private LoginHandler mHandler;
	
	/**
	 * Starts with the intent's number and is refreshed from the field on each edit, send and
	 * submit; onSetResult returns whatever it holds.
	 */
	private String phoneNum;
	
	public static final String EXTRA_PHONE = "phone_number";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_reset);		
		
		mContext = this;
		mHandler = new LoginHandler(mContext);		
		
		/*init intent params */
		getExtraParams(); 
		initView();
		initEvent();
	}
	
	private void getExtraParams(){
		Intent intent = getIntent();
		// getStringExtra gives null when the caller sent no number.
		phoneNum = intent.getStringExtra(EXTRA_PHONE);
	}
	
	@Override
	protected void initView() {
		setTitle(R.string.title_reset_password);
		
		etPhone = (EditText)findViewById(R.id.et_phone_num);
		etPassword = (EditText)findViewById(R.id.et_pass_word);
		etAuthCode = (EditText)findViewById(R.id.et_auth_code);
		
		btnSend = (Button)findViewById(R.id.btn_send);
		btnSubmit = (Button)findViewById(R.id.btn_submit);
		
		// Runs before initEvent attaches the watcher, so the prefilled number is not checked
		// automatically.
		etPhone.setText(phoneNum);
		
		phoneNum.length();
		
		super.initView();
		
	}
	
	@Override
	protected void initEvent() {
		
		etPhone.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Not trimmed here, so spaces count toward the length.
				phoneNum = etPhone.getText().toString();
				if(phoneNum.length() == GlobalData.PHONE_NUM_LENGTH){		
					/*check phone is registed*/
					Alert.showWaiting(mContext);
					if(!GlobalData.initStatus)
						mHandler.onIndex();	
					else
						mHandler.onCheck(phoneNum);
				}
			}
		});
		
		btnSend.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The number goes out as typed, without trimming or a format check.
				phoneNum = etPhone.getText().toString();
				
				if(timer!=null) 
					timer.cancel();

				// Same countdown as the login screen: 30 one-second runs that show 29 down to 1,
				// then restore the button.
				tickCount = 30;				
				timer = new Timer();
				timer.schedule(new TicketTask(), 0, 1000);	

				btnSend.setEnabled(false);
				// Passes FINDPWD, where the login screen passes REGIST.
				mHandler.onSend(phoneNum, GlobalData.AuthCodeSendMode.FINDPWD);
			}
		});
		
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				// Every rule applies on this screen: phone, code, password, at least eight
				// characters, then MatchPass. The first failure shows its message and stops.
				phoneNum = etPhone.getText().toString();
				/*check phone*/
				if(TextUtil.isEmpty(phoneNum)){
					Alert.showMessage(mContext, R.string.tip_enter_phone);
					return;
				}
				/*check authcode*/				
				String authCode = etAuthCode.getText().toString().trim();
				if(TextUtil.isEmpty(authCode)){
					Alert.showMessage(mContext, R.string.tip_enter_authcode);
					return;
				}	
				
				String password = etPassword.getText().toString().trim();
				if(TextUtil.isEmpty(password)){
					Alert.showMessage(mContext, R.string.tip_enter_password);
					return;
				}
				
				if(password.length() < 8){
					Alert.showMessage(mContext, R.string.txt_pass_length);
					return;
				}
				if(!MatchPass.isMatch(password)){
					Alert.showMessage(mContext, R.string.txt_pass_match);
					return;
				}	
				
				Alert.showWaiting(mContext);
				// The waiting indicator is hidden in onResetCompleted.
				mHandler.onReset(phoneNum, password, authCode);
			}
		});
		super.initEvent();
	}
	
	public void onResetButton(){
		String text = getResources().getString(R.string.get_auth_code);
		btnSend.setText(text);
		btnSend.setEnabled(true);
	}
	
	/**
	 * Sets the result without finishing. The caller sees it only when this screen closes, and a
	 * later call replaces it.
	 */
	private void onSetResult(int result){
		Intent intent = new Intent();
		intent.putExtra(LoginActivity.EXTRA_PHONE, phoneNum);
		setResult(result, intent);
	}
	
	
	/* timerTask*/
	@Override
	protected void onDestroy() {
		// The countdown stops with the screen, so its task posts nothing to a destroyed one.
		if(timer!=null)
			timer.cancel();
		super.onDestroy();
	}

	class TicketTask extends TimerTask{

		@Override
		public void run() {
			// Runs on the Timer's background thread, so view changes are posted through mHandler.
			tickCount--;
			if(tickCount<=0){
				timer.cancel();
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {						
						onResetButton();						
					}
				});
				
			}
			else{
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						String text = getResources().getString(R.string.tip_auth_code);					
						btnSend.setText(tickCount + text);							
					}
				});				
			}						
		}
		
	}
	
	@Override
	public void onResetCompleted(boolean success, String msg) {
		Alert.hideWaiting(mContext);
		if(success){
			// RESULT_OK makes LoginActivity hide the code parts and show the login form with this
			// number.
			onSetResult(RESULT_OK);
			finish();
		}			
		else
			Alert.showMessage(mContext, msg);
	}

	@Override
	public void onSendCompleted(int flag, String msg) {
		switch(flag){
		// Zero counts as success. Any other value stops the countdown and re-enables send.
		case 0:
			Alert.showMessage(mContext, R.string.send_auth_code_succ);
			break;
		default:
			if(timer != null)
				timer.cancel();
			onResetButton();
			Alert.showMessage(mContext, msg);
			break;
		}
	}

	@Override
	public void onCheckCompleted(int flag) {
		Alert.hideWaiting(mContext);
		
		switch(flag){
		case GlobalData.CheckStatus.UNKNOWN:
			Alert.showMessage(mContext, R.string.net_no_response);
			break;
		case GlobalData.CheckStatus.UNREGISTERED:			
			// Confirming marks the result RESULT_CANCELED, which LoginActivity treats as the
			// register form. Cancel leaves the result as it was, and the screen stays open.
			Alert.showDialog(mContext, R.string.txt_reset_check_notexist, R.string.string_null,
					R.string.txt_cancel, R.string.txt_ok, true,
					new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							/*2: confirm button of Alert dialog*/
							if (which == Alert.RIGHT_BUTTON) {
								onSetResult(RESULT_CANCELED);
							} 
							
						}
					});
			break;
		case GlobalData.CheckStatus.REGISTERED:
			// Confirming marks RESULT_OK but keeps the screen open for the reset itself.
			Alert.showDialog(mContext, R.string.txt_reset_check, R.string.string_null,
					R.string.txt_cancel, R.string.txt_ok, true,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == Alert.RIGHT_BUTTON) {
								onSetResult(RESULT_OK);
							} 
						}
					});
			break;
		}
	}

	@Override
	public void onIndexCompleted(boolean success) {
		if(!success){
			Alert.hideWaiting(mContext);
			Alert.showMessage(mContext, R.string.net_no_response);
		}					
		else{					
			// Checks the number stored when the watcher fired; onCheckCompleted hides the waiting
			// indicator.
			mHandler.onCheck(phoneNum);		
		}	
	}

	@Override
	public void onLoginCompleted(int flag, String msg) {
		
	}

	@Override
	public void onRegisterCompleted(boolean success, String msg) {
	}

	@Override
	public void onInitCompleted(boolean success) {
		
	}

}
