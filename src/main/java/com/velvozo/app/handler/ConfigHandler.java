/*
 * Offers a process-wide handler for checking the message count, choosing a temp folder on external
 * storage, and uploading collected exceptions. onCheck runs the MainDao query on a new thread and
 * posts the result to the callback given in that same call.
 */
package com.velvozo.app.handler;

import android.content.Context;
import android.os.Environment;

import com.zalrivo.aframework.app.ExceptionCollector;
import com.velvozo.app.GlobalData;
import com.velvozo.app.bean.CheckMessageOut;
import com.velvozo.app.dao.MainDao;
import com.velvozo.app.util.Alert;

public class ConfigHandler extends BaseHandler{
	
	public interface UICallback{
		public void onCheckCompleted(CheckMessageOut result);
	} 
	
	public static ConfigHandler handler;
	
	/**
	 * Created lazily on the first call, so that call's thread decides which looper receives
	 * onCheck's callbacks.
	 */
	public static ConfigHandler getInstance(){
		if(handler==null)
			handler = new ConfigHandler();
		return handler;
	}

	public void onCheck(Context context,UICallback callback) {
		final MainDao dao = new MainDao(context);
		final UICallback callBack = callback;
		runBack(new Runnable() {
			@Override
			public void run() {
				final CheckMessageOut result = dao.checkMessageCount();
				runFront(new Runnable() {
					@Override
					public void run() {
						callBack.onCheckCompleted(result);
					}
				});
			}
		});
	}
	/**
	 * Returns null after showing an alert when external storage is not mounted.
	 */
	public String getSavePath(Context context) {
		String path = null;
		if (android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {

			path = Environment.getExternalStorageDirectory() + "/temp_velvozo/";

		} else {
			Alert.showMessage(context, "未检测到SD卡");
		}
		return path;
	}
	public void upLoadErr(Context mContext) {
		ExceptionCollector exCollector = new ExceptionCollector(mContext,
				GlobalData.resourceServiceUrl);
		exCollector.upload();
	}
}
