/*
 * Writes each uncaught exception's stack trace, under a header from the coprocessor and the OS
 * level and device model, to an err_<timestamp>.log file in the app's internal files directory,
 * then hands control to the coprocessor's afterProcess. beforeProcess runs before the file is
 * written, and afterProcess runs only once writing has succeeded; if any step throws an Exception,
 * the process is killed instead.
 */
package com.zalrivo.aframework.app;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
* 未被处理的异常处理
* 捕获错误信息并保存到本地
 */
public class CrashProcessHandler implements Thread.UncaughtExceptionHandler {

	// 协处理器需要实现的接口
	public interface ICoprocessor {
		public String beforeProcess();
		public void afterProcess();
	}

	private Context mContext;
	private ICoprocessor mCoprocessor;

	public CrashProcessHandler(Context context, ICoprocessor coprocessor) {
		mContext = context;
		mCoprocessor = coprocessor;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			// 生成StackTrace内容
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			ex.printStackTrace(pw);

			// 获得额外头信息
			String addHeader = mCoprocessor.beforeProcess();

			// 获取手机信息
			String osInfo = "Android " + Build.VERSION.SDK_INT + "\r\n";
			String modelInfo = Build.MODEL + "\r\n";

			// 获取栈信息
			String stackTrace = sw.toString();

			// 存入的文件
			File filePath = mContext.getFilesDir();
			// The millisecond timestamp keeps file names distinct between crashes; the err_ prefix
			// is what ExceptionCollector scans for.
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");

			File file = new File(filePath, "err_" + df.format(new Date()) + ".log");

			FileWriter fw = new FileWriter(file);
			fw.write(addHeader
					+ "--------------------------\r\n"
					+ "OS:" + osInfo + "Model:"
					+ modelInfo
					+ "--------------------------\r\n" + stackTrace);
			fw.flush();
			fw.close();

			// A thread whose id is not 1 is interrupted, and afterProcess runs on a new thread
			// that prepares a Looper and then loops, which keeps that thread alive.
			if (thread.getId() != 1) {
				thread.interrupt();

				new Thread() {
					@Override
					public void run() {
						Looper.prepare();
						mCoprocessor.afterProcess();
						Looper.loop();
					}
				}.start();
			} else {
				mCoprocessor.afterProcess();
			}

		} catch (Exception e) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

}
