/*
 * Settings screen. It shows the phone number passed in, opens child screens for changing the
 * phone, changing the password and the about page, and shows a popup of contacts for business
 * cooperation. It also logs out after a confirmation dialog. phoneNum is shared state: it is shown
 * in tvPhoneNum, passed to the phone and password screens, and replaced by the number returned
 * from ChangePhoneActivity.
 */
package com.velvozo.app.activity.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalrivo.aframework.view.PopupWindows;
import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.handler.UserSettingHandler;
import com.velvozo.app.util.Alert;

import java.util.Arrays;

/**
 * 个人中心-设置
 */
public class UserSettingActivity extends BaseActivity implements
		UserSettingHandler.UICallback, PopupWindows.OnPopUpWindowItemClickListener {

	/**
	 * Request code matched in onActivityResult to take the new phone number.
	 */
	private static final int REQ_CHANGE_PHONE = 3301;

	/**
	 * The same key reads the incoming number, passes it to the child screens and reads it back
	 * from ChangePhoneActivity's result.
	 */
	public static final String EXTRA_PHONE_NUM = "phone_num";

	private Context mContext;
	private UserSettingHandler mHandler;

	private View layoutMain;
	private View layoutPhone;
	private View layoutChangePassword;
	private View layoutAbout;
	private View layoutBusinessCooperation;
	private View layoutLoginOut;

	private TextView tvPhoneNum;

	/**
	 * Entries come from R.array.contacts. Selecting one does nothing, because
	 * onPopUpWindowItemClick is empty.
	 */
	private String[] contacts;

	private String phoneNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_setting);
		mContext = this;
		mHandler = new UserSettingHandler(mContext);
		getExtraParams();
		initView();
		initEvent();
	}

	private void getExtraParams() {
		phoneNum = getIntent().getStringExtra(EXTRA_PHONE_NUM);
		contacts = getResources().getStringArray(R.array.contacts);
	}

	@Override
	protected void initView() {
		setTitle(R.string.title_setting);
		layoutMain = findViewById(R.id.layout_main);
		layoutPhone = findViewById(R.id.layout_phone);
		layoutChangePassword = findViewById(R.id.layout_change_password);
		layoutAbout = findViewById(R.id.layout_about);
		layoutBusinessCooperation = findViewById(R.id.layout_business_cooperation);
		layoutLoginOut = findViewById(R.id.layout_login_out);
		
		tvPhoneNum = (TextView) findViewById(R.id.tv_phone);
		
		tvPhoneNum.setText(phoneNum);
		super.initView();
	}

	@Override
	protected void initEvent() {
		layoutPhone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ChangePhoneActivity.class);
				// The current phoneNum is passed each time, so after a successful change the child
				// screen starts from the new number.
				intent.putExtra(EXTRA_PHONE_NUM, phoneNum);
				startActivityForResult(intent, REQ_CHANGE_PHONE);
			}
		});
		layoutChangePassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ChangePasswordActivity.class);
				// The password screen is started without a result, so nothing comes back to this
				// screen.
				intent.putExtra(EXTRA_PHONE_NUM, phoneNum);
				startActivity(intent);
			}
		});
		layoutAbout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, AboutUsActivity.class);
				startActivity(intent);
			}
		});
		layoutBusinessCooperation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PopupWindows popWindows = new PopupWindows(mContext,
						layoutMain);
				popWindows.setResourceId(R.layout.layout_list_popupwindows);
				popWindows.initListView(Arrays.asList(contacts));
			}
		});
		layoutLoginOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Confirmation dialog with cancel and sure buttons; string_null is passed in the
				// message position.
				Alert.showDialog(mContext, R.string.txt_login_out, R.string.string_null,
						R.string.txt_cancel, R.string.txt_sure, true, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Only the right button logs out and notifies listeners. Any other
								// button value leaves the user signed in.
								if (which == Alert.RIGHT_BUTTON) {
									mHandler.onLoginOut();
									// 发送刷新广播
									Intent intent = new Intent();
									// Other screens must register for this action to react.
									// refresh_params carries REFRESH_LOGIN_OUT so they can tell a
									// logout from other refreshes.
									intent.setAction("com.velvozo.app.REFRESH_SUCCESS");
									intent.putExtra("refresh_params", GlobalData.RefreshParams.REFRESH_LOGIN_OUT);
									sendBroadcast(intent);
									// The broadcast is sent after the handler's logout call and
									// before this screen closes.
									finish();
								}
							}
						});
			}
		});
		super.initEvent();
	}

	/**
	 * Popup selections are ignored.
	 */
	@Override
	public void onPopUpWindowItemClick(String value, int position) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored, so a cancelled phone change keeps the old
		// number.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case REQ_CHANGE_PHONE:
				// The returned number replaces phoneNum, so both the display and the next child
				// screens use it.
				phoneNum = data.getStringExtra(EXTRA_PHONE_NUM);
				tvPhoneNum.setText(phoneNum);
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
