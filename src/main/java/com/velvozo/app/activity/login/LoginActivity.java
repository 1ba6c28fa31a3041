/*
 * Single screen that both signs in and registers by phone number. Once the number reaches
 * GlobalData.PHONE_NUM_LENGTH, or on start when a saved user name exists, it asks LoginHandler
 * whether the number is registered, running onIndex first when GlobalData.initStatus is false. The
 * handler answers through the UICallback methods, and onCheckCompleted stores the answer in flag,
 * which decides whether submit registers, logs in or reports no response. The send button starts a
 * countdown on a Timer whose ticks are posted back through the handler. On success a refresh
 * broadcast is sent and the screen finishes.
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
import android.widget.TextView;

import com.zalrivo.aframework.utils.TextUtil;
import com.zalrivo.aframework.utils.VerifyUtil;
import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.handler.LoginHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.util.MatchPass;
import com.velvozo.app.util.PreferencesUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录、注册界面
 */
public class LoginActivity extends BaseActivity implements LoginHandler.UICallback{ 
	
	/*UI*/
	private EditText etPhoneNum;
	private EditText etPassword;
	private View layoutAuth;
	private EditText etAuthCode;
	private TextView tvReset;
	private Button btnSubmit;	
	
	private Button btnSend;
	private Timer timer;
	private int tickCount;
	
	/*data*/
	private Context mContext;
	private LoginHandler mHandler;	
	
	private String phoneNum;
	private String password;
	private String authCode;
	/**
	 * Starts UNKNOWN and is changed only by onCheckCompleted. The submit checks and onLoginOrReg
	 * branch on it.
	 */
	private int flag = GlobalData.CheckStatus.UNKNOWN;
	/**
	 * Counts password errors reported to onLoginCompleted for the life of the screen and is never
	 * reset.
	 */
	private int errorPw;
	/**
	 * Cleared when the recovery dialog is closed with its left button, which stops the dialog from
	 * appearing again.
	 */
	private boolean isShowDlg = true;
	/**
	 * Starts true, so the reset link works before any check has answered.
	 */
	private boolean isRegisted = true;
	
	/*start System*/
	public static final String EXTRA_INIT = "init_fail";
	
	/*start other*/	
	public static final String EXTRA_PHONE = "extra_phone";
	
	/**
	 * Matched in onActivityResult for both routes into PasswordResetActivity.
	 */
	private static final int REQ_RESET = 12;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);		
		
		mContext = this;
		mHandler = new LoginHandler(mContext);		
		
		/*init intent params */
		getExtraParams(); 
		initView();
		initEvent();
	}
	
	private void getExtraParams(){
		
	}
	
	protected void initView(){
		setTitle(R.string.login_or_register);

		etPhoneNum = (EditText)findViewById(R.id.et_phone_num);
		etPassword = (EditText)findViewById(R.id.et_pass_word);
		etAuthCode = (EditText)findViewById(R.id.et_auth_code);
		layoutAuth = findViewById(R.id.layout_auth);
		tvReset = (TextView)findViewById(R.id.tv_reset);
		
		btnSend = (Button)findViewById(R.id.btn_send);
		btnSubmit = (Button)findViewById(R.id.btn_submit);		
		
		/*check phone when login*/
		if(!mHandler.isFirstLogin()){
			// The text is set before initEvent attaches the TextWatcher, so it triggers no second
			// check.
			phoneNum = PreferencesUtil.getString("user_name");
			etPhoneNum.setText(phoneNum);
			/*check phone is registed*/
			Alert.showWaiting(mContext);		
			if(!GlobalData.initStatus)
				mHandler.onIndex();
			else
				mHandler.onCheck(phoneNum);
		}
		
		super.initView();
	}
	
	protected void initEvent(){
		etPhoneNum.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Updated on every edit so the send and submit handlers read the trimmed text.
				phoneNum = etPhoneNum.getText().toString().trim();				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Uses the trimmed length. When the number is shorter or longer, the auth and
				// password row is hidden, but flag keeps its last value.
				if(phoneNum.length() == GlobalData.PHONE_NUM_LENGTH){
					/*check phone is registed*/
					Alert.showWaiting(mContext);					
					if(!GlobalData.initStatus)
						mHandler.onIndex();
					else
						mHandler.onCheck(phoneNum);
				}
				else{
					layoutAuth.setVisibility(View.GONE);
					btnSubmit.setText(R.string.login_or_register);
				}
			}
		});
		
		btnSend.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				/*	check phone */
				if(!VerifyUtil.isMobilePhone(phoneNum)){
					String sError = getResources().getString(R.string.phone_error);					
					etPhoneNum.setError(sError);
					return;
				}
				
				// A running countdown is cancelled first so that two tasks never tick the same
				// counter.
				if(timer!=null) 
					timer.cancel();

				// The first run happens at once, so the label shows 29 down to 1 a second apart.
				// The 30th run, about 29 seconds later, restores the button.
				tickCount = 30;				
				timer = new Timer();
				timer.schedule(new TicketTask(), 0, 1000);	

				// Stays disabled until onResetButton runs, either when the countdown ends or after
				// a failed send.
				btnSend.setEnabled(false);
				// Passes REGIST, where the reset screen passes FINDPWD.
				mHandler.onSend(phoneNum, GlobalData.AuthCodeSendMode.REGIST);
			}
		});
		
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				/*check phone*/
				if(TextUtil.isEmpty(phoneNum)){
					Alert.showMessage(mContext, R.string.tip_enter_phone);			
					return;
				}
				/*check authcode*/
				if(flag == GlobalData.CheckStatus.UNREGISTERED){
					authCode = etAuthCode.getText().toString().trim();
					if(TextUtil.isEmpty(authCode)){
						Alert.showMessage(mContext, R.string.tip_enter_authcode);
						return;
					}
				}
				/*check password*/
				password = etPassword.getText().toString().trim();
				if(TextUtil.isEmpty(password)){
					Alert.showMessage(mContext, R.string.tip_enter_password);
					return;
				}
				
				/*register with length and match*/
				if(flag == GlobalData.CheckStatus.UNREGISTERED){
					// Eight characters minimum after trimming, for new accounts only; login
					// accepts any non-empty password.
					if(password.length() < 8){
						Alert.showMessage(mContext, R.string.txt_pass_length);
						return;
					}
					if(!MatchPass.isMatch(password)){
						Alert.showMessage(mContext, R.string.txt_pass_match);
						return;
					}					
				}
				
				Alert.showWaiting(mContext);
				// Without initialisation only onIndex runs. onIndexCompleted then checks the
				// number but does not resubmit, so submit must be pressed again.
				if(!GlobalData.initStatus)
					mHandler.onIndex();
				else
					onLoginOrReg();
			}
		});
		
		tvReset.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				/*判断是否注册*/
				if(!isRegisted)
					Alert.showMessage(mContext, R.string.txt_register_first);
				else{
					Intent resetIntent = new Intent(mContext, PasswordResetActivity.class);
					// Passes the field text untrimmed.
					resetIntent.putExtra(PasswordResetActivity.EXTRA_PHONE, etPhoneNum.getText().toString());
					startActivityForResult(resetIntent, REQ_RESET);				
				}
			}
		});
	
		super.initEvent();
	}
	
	public void checkPhone(){
	}
	
	/**登录或注册*/
	public void onLoginOrReg(){
		// UNKNOWN means no check has answered yet or the last one failed, so nothing is sent.
		switch(flag){
		case GlobalData.CheckStatus.UNKNOWN:
			Alert.showMessage(mContext, R.string.net_no_response);
			break;
		case GlobalData.CheckStatus.UNREGISTERED:
			mHandler.onRegister(phoneNum, password, authCode);
			break;
		case GlobalData.CheckStatus.REGISTERED:
			mHandler.onLogin(phoneNum, password, false);
			break;
		}
	}
	
	public void onResetButton(){
		String text = getResources().getString(R.string.get_auth_code);
		btnSend.setText(text);
		btnSend.setEnabled(true);
	}	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result without data, such as a back press before PasswordResetActivity sets one, is
		// skipped along with the super call.
		if(data != null){
			switch(requestCode){
			case REQ_RESET:		
				// RESULT_OK hides the code parts and leaves the login form. RESULT_CANCELED shows
				// them for registration.
				if(resultCode == RESULT_OK){
					btnSend.setVisibility(View.GONE);
					etAuthCode.setVisibility(View.GONE);
					layoutAuth.setVisibility(View.VISIBLE);
				}
				else if(resultCode == RESULT_CANCELED){
					btnSend.setVisibility(View.VISIBLE);
					etAuthCode.setVisibility(View.VISIBLE);
					layoutAuth.setVisibility(View.VISIBLE);	
				}
				
				// Setting the text fires the TextWatcher, which checks the number again when it
				// has full length.
				phoneNum = data.getStringExtra(EXTRA_PHONE);
				etPhoneNum.setText(phoneNum);				
				
				break;
			}
			
			super.onActivityResult(requestCode, resultCode, data);	
		}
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
			// Runs on the Timer's background thread, so every view change is posted through
			// mHandler.
			tickCount--;
			if(tickCount<=0){
				// Cancelling inside the task stops later runs; the next send creates a new Timer.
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
						// The label is the remaining count followed by the tip_auth_code text.
						btnSend.setText(tickCount + text);							
					}
				});				
			}						
		}
		
	}

	@Override
	public void onCheckCompleted(int flag) {
		Alert.hideWaiting(mContext);
		
		// Stored so that a later submit goes through onLoginOrReg with this answer.
		this.flag = flag;
		
		switch(flag){
		case GlobalData.CheckStatus.UNKNOWN:
			layoutAuth.setVisibility(View.GONE);
			btnSubmit.setText(R.string.login_or_register);
			Alert.showMessage(mContext, R.string.net_no_response);
			break;
		case GlobalData.CheckStatus.UNREGISTERED:
			// Unregistered numbers get the auth-code field and send button, and submit becomes
			// register.
			isRegisted = false;
			etAuthCode.setVisibility(View.VISIBLE);
			btnSend.setVisibility(View.VISIBLE);
			btnSubmit.setText(R.string.txt_register);			
			layoutAuth.setVisibility(View.VISIBLE);
			break;
		case GlobalData.CheckStatus.REGISTERED:
			// Registered numbers need no code, so only the password row stays visible.
			isRegisted = true;			
			etAuthCode.setVisibility(View.GONE);
			btnSubmit.setText(R.string.txt_login);
			btnSend.setVisibility(View.GONE);
			
			layoutAuth.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void onSendCompleted(int flag, String msg) {
		switch(flag){
		// Zero counts as success. Any other value ends the countdown early and re-enables send so
		// the user can retry.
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
	public void onIndexCompleted(boolean success) {
		if(!success){
			Alert.hideWaiting(mContext);
			Alert.showMessage(mContext, R.string.net_no_response);
		}					
		else{
			// phoneNum may have changed while initialisation ran, so its length is checked again
			// before onCheck.
			if(phoneNum.length() == GlobalData.PHONE_NUM_LENGTH){
				/*check phone is registed*/							
				mHandler.onCheck(phoneNum);
			}
			else{
				layoutAuth.setVisibility(View.GONE);				
			}
		}		
	}

	@Override
	public void onLoginCompleted(int flag, String msg) {
		Alert.hideWaiting(mContext);
		switch(flag){
		case LoginHandler.STATUS_OK:
			// Login and registration end the same way: a REFRESH_SUCCESS broadcast carrying
			// REFRESH_LOGIN_IN, then the screen closes.
			Intent intent = new Intent();
			intent.setAction("com.velvozo.app.REFRESH_SUCCESS");
			intent.putExtra("refresh_params", GlobalData.RefreshParams.REFRESH_LOGIN_IN);
			sendBroadcast(intent);
			finish();
			break;
		case LoginHandler.STATUS_PARAMS_ERROR:
			etPassword.requestFocus();			
			// The first two failures show the server message. From the third on, for example
			// errorPw 3, only the recovery dialog appears, until it has been dismissed once.
			errorPw += 1;
			if(errorPw <= 2)
				Alert.showMessage(mContext, msg);
			if(errorPw > 2 && isShowDlg){
				Alert.showDialog(mContext, R.string.txt_password_error, R.string.string_null, R.string.txt_cancel, R.string.txt_fatch_pass
						, false, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						/*2: confirm button of Alert dialog*/
						if(which == Alert.RIGHT_BUTTON){
							// Same route as the reset link, so the result returns through
							// onActivityResult with REQ_RESET.
							Intent resetIntent = new Intent(mContext, PasswordResetActivity.class);
							resetIntent.putExtra(PasswordResetActivity.EXTRA_PHONE, etPhoneNum.getText().toString());
							startActivityForResult(resetIntent, REQ_RESET);	
						}
						else{
							isShowDlg = false;
						}
					}
				});
			}
			break;
		case LoginHandler.STATUS_NETWORK_ERROR:
			// Network errors leave the password counter unchanged.
			Alert.showMessage(mContext, msg);
			break;
		}
	}

	@Override
	public void onRegisterCompleted(boolean success, String msg) {
		Alert.hideWaiting(mContext);
		
		if(success){
			// Success here finishes exactly like a successful login.
			Intent intent = new Intent();
			intent.setAction("com.velvozo.app.REFRESH_SUCCESS");
			intent.putExtra("refresh_params", GlobalData.RefreshParams.REFRESH_LOGIN_IN);
			sendBroadcast(intent);
			finish();
		}
		else
			Alert.showMessage(mContext, msg);
		
	}

	@Override
	public void onInitCompleted(boolean success) {
		
	}

	@Override
	public void onResetCompleted(boolean success, String msg) {
		
	}

}
