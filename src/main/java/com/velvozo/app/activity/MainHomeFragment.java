/*
 * Home page with a search entry, a tip line that opens a web page, and a message badge behind an
 * alarm button. If the user is logged in when the view is created, it shows a waiting dialog and
 * asks ConfigHandler for the message count. The reply in onCheckCompleted hides the dialog and
 * sets the badge. The fragment adds itself as a listener to a RefreshReceiver, so login and logout
 * reach onRefresh and update the badge.
 */
package com.velvozo.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.activity.login.LoginActivity;
import com.velvozo.app.bean.CheckMessageOut;
import com.velvozo.app.handler.ConfigHandler;
import com.velvozo.app.util.Alert;

public class MainHomeFragment extends Fragment implements RefreshListener,
		ConfigHandler.UICallback {
	/**
	 * Request code for the notification screen. A RESULT_OK reply hides the badge.
	 */
	public static final int REQ_MSG = 101;

	private View layoutSearch;
	private View btnAlarm;
	private TextView tvMsgNum;
	private TextView tvTips;
	private Context mContext;
	private RefreshReceiver receiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Unlike the bill page, the view is inflated fresh on every call, so setup and the message
		// check run each time.
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		mContext = getActivity();
		initView(view);
		initEvent();
		return view;
	}

	private void initView(View view) {
		layoutSearch = view.findViewById(R.id.layout_search);
		btnAlarm = view.findViewById(R.id.btn_alarm);
		tvMsgNum = (TextView) view.findViewById(R.id.tv_msg_num);
		SpannableString strBulider = new SpannableString(mContext
				.getResources().getString(R.string.home_tip));
		int color = mContext.getResources().getColor(R.color.txt_blue);
		CharacterStyle span1 = new ForegroundColorSpan(color);
		CharacterStyle span2 = new UnderlineSpan();
		// Characters at indexes 4 through 11 of the home_tip string are coloured and underlined.
		// The string must be at least 12 characters long, or setSpan throws.
		strBulider.setSpan(span1, 4, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		strBulider.setSpan(span2, 4, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvTips = (TextView) view.findViewById(R.id.tv_tips);
		tvTips.setText(strBulider);
		// The tap itself is handled by the click listener set in initEvent, which opens the web
		// page.
		tvTips.setMovementMethod(LinkMovementMethod.getInstance());
		if (GlobalData.loginStatus == GlobalData.UserLoginStatus.LOGIN_IN) {
			Alert.showWaiting(mContext);
			ConfigHandler.getInstance().onCheck(mContext, this);
		}

		receiver = new RefreshReceiver();
		receiver.addListener(this);
	}

	private void initEvent() {
		layoutSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, SearchActivity.class);
				startActivity(intent);
			}
		});

		tvTips.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The URL and title come from string resources and travel as extras under the keys
				// used below.
				Intent intent = new Intent(mContext, WebViewActivity.class);
				String url = getResources().getString(R.string.app_url);
				String title = getResources().getString(R.string.first_page);
				intent.putExtra("url", url);
				intent.putExtra("tilte", title);
				startActivity(intent);
			}
		});

		btnAlarm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Logged-out users are sent to login instead. Otherwise the notification screen
				// opens for a result.
				if (GlobalData.loginStatus != GlobalData.UserLoginStatus.LOGIN_IN) {
					Intent intent = new Intent(mContext, LoginActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(mContext,
							NotificationActivity.class);
					startActivityForResult(intent, REQ_MSG);
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQ_MSG) {
				tvMsgNum.setVisibility(View.GONE);
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCheckCompleted(CheckMessageOut result) {
		Alert.hideWaiting(mContext);
		// A null result is reported as no response. The badge shows getNews_num only when getNews
		// is positive.
		if (result == null) {
			Alert.showMessage(mContext, R.string.net_no_response);
		} else if (result.getNews() <= 0) {
			tvMsgNum.setVisibility(View.GONE);
		} else {
			tvMsgNum.setText(result.getNews_num() + "");
			tvMsgNum.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onRefresh(Intent intent) {
		// A missing extra reads as 0 and is ignored. A login re-queries the message count, and a
		// logout hides the badge.
		int params = intent.getIntExtra("refresh_params", 0);
		switch (params) {
		case GlobalData.RefreshParams.REFRESH_LOGIN_IN:
			ConfigHandler.getInstance().onCheck(mContext, this);
			break;
		case GlobalData.RefreshParams.REFRESH_LOGIN_OUT:
			tvMsgNum.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
}
