/*
 * Application startup initializes preferences and global data and, outside debug, installs a crash
 * handler. The handler adds the device and user ids to the report, closes activities, opens
 * CrashActivity and kills the process.
 */
package com.velvozo.app;

import android.app.Application;
import android.content.Intent;

import com.zalrivo.aframework.app.CrashProcessHandler;
import com.velvozo.app.activity.CrashActivity;
import com.velvozo.app.util.ActivityUtils;
import com.velvozo.app.util.PreferencesUtil;

public class MyApplication extends Application implements CrashProcessHandler.ICoprocessor{

	@Override
	public void onCreate() {
		super.onCreate();
		// Must come before GlobalData.Load, which reads saved values through PreferencesUtil.
		PreferencesUtil.init(getApplicationContext());
		GlobalData.Load(getApplicationContext());

		if(!AppConfig.debug){
			Thread.setDefaultUncaughtExceptionHandler(new CrashProcessHandler(getApplicationContext(), this));
		}
	}

	@Override
	public String beforeProcess() {
		String result = "";
		// Null ids appear as "null" in the text.
		result = result + "DeviceId:" + GlobalData.deviceId + "\r\n";
		result = result + "UserId:" + GlobalData.userId + "\r\n";
		return result;
	}

	@Override
	public void afterProcess() {
		try{
			ActivityUtils.finish();
		}catch(Exception e){}
		Intent intent = new Intent(getApplicationContext(), CrashActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getApplicationContext().startActivity(intent);
		// Ends the process after starting CrashActivity in a new task.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
