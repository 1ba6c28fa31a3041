/*
 * Builds its whole screen in code as one centered TextView showing the app-stopped message, so it
 * needs no layout file.
 */
package com.velvozo.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.velvozo.app.R;

/**
 * 程序崩溃后显示的页面
 */
public class CrashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tvTip = new TextView(this);
		tvTip.setGravity(Gravity.CENTER);
		tvTip.setText(R.string.txt_app_stopped);
		setContentView(tvTip);
	}
}
