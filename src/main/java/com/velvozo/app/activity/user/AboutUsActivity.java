package com.velvozo.app.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.activity.login.StartActivity;

public class AboutUsActivity extends BaseActivity {

	private Context mContext;
	private TextView tvVersionName;
	private TextView btnWelcome;
	private TextView btnCopyRight;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);	
		this.mContext = AboutUsActivity.this;
	
		this.initView();
		this.initEvent();
	}
	
	protected void initView() {
		this.setTitle(R.string.title_about_us);
		
		this.tvVersionName = (TextView) this.findViewById(R.id.tv_version_name);
		this.btnWelcome = (TextView) this.findViewById(R.id.tv_about_welcome);
		this.btnCopyRight = (TextView) this.findViewById(R.id.tv_copy_right);
		
		// The label is "Version  " with two spaces, followed by the version name from
		// GlobalData.AppInfo.
		this.tvVersionName.setText("Version  " + GlobalData.AppInfo.verName);
		
		super.initView();
	}
	
	protected void initEvent() {
		this.btnWelcome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, StartActivity.class);
				// False makes StartActivity skip its handler and its redirect, so this shows the
				// start layout as a plain page that stays open.
				intent.putExtra(StartActivity.EXTRA_START, false);
				startActivity(intent);
			}
		});
		
		this.btnCopyRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		
		super.initEvent();
	}
}
