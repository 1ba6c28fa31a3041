/*
 * Edits the user's avatar, nickname and sex, all held in one UpdateInfoIn that starts from the
 * intent extras. Each edit writes into infoIn and makes the submit button (function button 2)
 * visible. The nickname comes back from ChangeNickNameActivity as an activity result. The avatar
 * is picked by camera or album through a lazily created ImageProvider, and its URL arrives in
 * onUploadComplete. Submitting sends the whole infoIn through UserInfoHandler. On success,
 * onUpdateCompleted returns the three values under the same extra keys and finishes.
 */
package com.velvozo.app.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrivo.aframework.utils.TextUtil;
import com.zalrivo.aframework.view.PopupWindows;
import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.bean.login.UserInfoBean;
import com.velvozo.app.bean.user.UpdateInfoIn;
import com.velvozo.app.handler.UserInfoHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.util.ImageProvider;

import java.util.Arrays;

import net.tsz.afinal.FinalBitmap;

/**
 * 个人中心-个人信息
 */
public class UserInfoActivity extends BaseActivity implements
		UserInfoHandler.UICallback, ImageProvider.UploadListener, PopupWindows.OnPopUpWindowItemClickListener {

	/**
	 * Checked in the same switch as the camera, album and crop request codes, so it must not equal
	 * any of them.
	 */
	private static final int REQ_NICK_NAME = 3201;
	/**
	 * These keys are used to read the incoming values, to pass the nickname to
	 * ChangeNickNameActivity, and to return the updated values to the caller.
	 */
	public static final String EXTRA_ICON = "icon";
	public static final String EXTRA_NICKNAME = "nickname";
	public static final String EXTRA_SEX = "sex";

	private Context mContext;
	private UserInfoHandler mHandler;
	private ImageProvider mImageProvider;

	/**
	 * When the sex extra is missing it defaults to SEX_UNKNOWN, and initView then selects neither
	 * layout.
	 */
	private final int SEX_UNKNOWN = 0;
	private final int SEX_MAN = 1;
	private final int SEX_WOMAN = 2;

	private View layoutMain;
	private View layoutUserIcon;
	private ImageView ivIcon;
	private View layoutMan;
	private View layoutWoman;
	private View layoutNickName;
	/**
	 * The order of R.array.camera matters, because onPopUpWindowItemClick maps position 0 to the
	 * camera and position 1 to the album.
	 */
	private String[] cameara;
	private TextView tvNickName;

	private UpdateInfoIn infoIn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_info);
		mContext = this;
		mHandler = new UserInfoHandler(mContext, this);
		// infoIn must exist before getExtraParams fills it and before any view reads from it.
		infoIn = new UpdateInfoIn();
		getExtraParams();
		initView();
		initEvent();
	}

	private void getExtraParams() {
		cameara = getResources().getStringArray(R.array.camera);
		infoIn.setIcon(getIntent().getStringExtra(EXTRA_ICON));
		infoIn.setNickname(getIntent().getStringExtra(EXTRA_NICKNAME));
		infoIn.setSex(getIntent().getIntExtra(EXTRA_SEX, SEX_UNKNOWN));
	}

	@Override
	protected void initView() {
		setTitle(R.string.title_user_info);
		layoutMain = findViewById(R.id.layout_main);
		layoutUserIcon = findViewById(R.id.layout_user_icon);
		layoutMan = findViewById(R.id.layout_man);
		layoutWoman = findViewById(R.id.layout_woman);
		layoutNickName = findViewById(R.id.layout_nickname);
		ivIcon = (ImageView) findViewById(R.id.user_icon);
		tvNickName = (TextView) findViewById(R.id.tv_nick_name);
		
		// The icon is loaded only for a non-empty URL; otherwise the layout's own image stays.
		if (!TextUtil.isEmpty(infoIn.getIcon())) {
			FinalBitmap fb = FinalBitmap.create(mContext);
			fb.display(ivIcon, infoIn.getIcon(), true);
		}
		tvNickName.setText(infoIn.getNickname());
		// Only 1 or 2 selects a layout; 0 or any other value leaves both unselected.
		switch (infoIn.getSex()) {
		case SEX_MAN:
			layoutMan.setSelected(true);
			break;
		case SEX_WOMAN:
			layoutWoman.setSelected(true);
			break;
		}
		setButton2Text(R.string.txt_submit);
		super.initView();
	}

	@Override
	protected void initEvent() {
		layoutUserIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Created on the first tap and reused afterwards. onActivityResult and the popup
				// callback use this same instance.
				if (mImageProvider == null) {
					mImageProvider = new ImageProvider(UserInfoActivity.this);
					mImageProvider.setListener(UserInfoActivity.this);
				}
				PopupWindows popWindows = new PopupWindows(mContext,
						layoutMain);
				popWindows.setResourceId(R.layout.layout_list_popupwindows);
				popWindows.initListView(Arrays.asList(cameara));
			}
		});
		layoutMan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Any change to the sex shows the submit button. The man and woman layouts are
				// kept mutually exclusive.
				getFuncButton2().setVisibility(View.VISIBLE);
				layoutMan.setSelected(true);
				layoutWoman.setSelected(false);
				infoIn.setSex(SEX_MAN);
			}
		});
		layoutWoman.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getFuncButton2().setVisibility(View.VISIBLE);
				layoutMan.setSelected(false);
				layoutWoman.setSelected(true);
				infoIn.setSex(SEX_WOMAN);
			}
		});
		layoutNickName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ChangeNickNameActivity.class);
				intent.putExtra(EXTRA_NICKNAME, infoIn.getNickname());
				startActivityForResult(intent, REQ_NICK_NAME);
			}
		});
		getFuncButton2().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 提交信息
				Alert.showWaiting(mContext);
				// The whole infoIn is sent, including fields carried over unchanged from the
				// extras.
				mHandler.updateUserInfo(infoIn);
			}
		});
		super.initEvent();
	}

	@Override
	public void onGetCompleted(UserInfoBean user) {
		// 无作用

	}

	@Override
	public void onUpdateCompleted(boolean isSuccess) {
		Alert.hideWaiting(mContext);
		if (isSuccess) {
			Alert.showMessage(mContext, R.string.txt_submit_success);
			Intent intent = new Intent();
			// These are the values just submitted, not values read back from the server.
			intent.putExtra(EXTRA_ICON, infoIn.getIcon());
			intent.putExtra(EXTRA_NICKNAME, infoIn.getNickname());
			intent.putExtra(EXTRA_SEX, infoIn.getSex());
			setResult(RESULT_OK, intent);
			finish();
		} else {
			Alert.showMessage(mContext, R.string.txt_submit_failed);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQ_NICK_NAME:
			// A cancelled or empty return from the nickname screen leaves the nickname unchanged
			// and keeps the submit button as it was.
			if (resultCode == RESULT_OK && data != null) {
				getFuncButton2().setVisibility(View.VISIBLE);
				infoIn.setNickname(data.getStringExtra(EXTRA_NICKNAME));
				tvNickName.setText(infoIn.getNickname());
			}
			break;
		// 拍照/相册返回的请求码
		case GlobalData.RequestCodeCamera.REQUEST_CODE_CAMERA:
		case GlobalData.RequestCodeCamera.REQUEST_CODE_ALBUM:
		case GlobalData.RequestCodeCamera.REQUEST_CODE_CUT:
			// If no provider exists yet in this instance, camera, album and crop results are
			// dropped.
			if (mImageProvider != null) {
				mImageProvider.processResult(requestCode, resultCode, data,
						mContext);
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPopUpWindowItemClick(String value, int position) {
		switch (position) {
		case 0: // 拍照
			// mImageProvider is set here, because the popup is only opened from the icon click,
			// which creates the provider first.
			mImageProvider.openCamera(this, GlobalData.UserPicture.COMMON_ICON);
			break;
		case 1: // 打开相册
			mImageProvider.openAlbum(this, GlobalData.UserPicture.COMMON_ICON);
			break;
		}
	}

	@Override
	public void onUploadComplete(String url) {
		Alert.hideWaiting(mContext);
		// A null URL means the upload failed; the shown icon and infoIn keep their previous
		// values.
		if (url == null) {
			Alert.showMessage(mContext, R.string.txt_image_upload_failed);
		} else {
			getFuncButton2().setVisibility(View.VISIBLE);
			FinalBitmap fb = FinalBitmap.create(mContext);
			fb.display(ivIcon, url, true);
			infoIn.setIcon(url);
		}

	}
}
