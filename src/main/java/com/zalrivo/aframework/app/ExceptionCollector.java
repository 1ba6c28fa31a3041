/*
 * Finds the crash logs left in the app's files directory and sends up to ten of them per call to
 * the configured URL, tagged with type err, using one FileUploader task per file. Each file is
 * deleted when its upload ends, whether it completed or failed.
 */
package com.zalrivo.aframework.app;

import android.content.Context;

import com.zalrivo.aframework.network.FileUploader;
import com.zalrivo.aframework.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 异常信息收集类
 *
 */
public class ExceptionCollector {
	private final String TAG = ExceptionCollector.class.getName();
	private static String FILE_TYPE = "err";
	private Context mContext;
	private String url;
	private List<String> pendingList;
	/**
	 * Upper bound on the uploads started by one upload call; any remaining files wait for a later
	 * call.
	 */
	private int UPLOAD_LIMIT = 10;
	public ExceptionCollector(Context context,String url) {
		mContext = context;
		this.url=url;
	}

	/**
	 * 开始上传
	 */
	public void upload() {

		pendingList = new ArrayList<String>();
		File filePath = mContext.getFilesDir();
		//搜索以err_开头的文件，并加入上传队列
		for(File file : filePath.listFiles()){
			if(file.getName().startsWith("err_")){
				pendingList.add(file.getAbsolutePath());
			}
		}
		Logger.d(TAG, "find "+pendingList.size()+" exception log files");
		int uploadedCount = 0;
		for(String fileName : pendingList){
			Logger.d(TAG, "exception log file "+fileName+" start upload");

			if(uploadedCount >= UPLOAD_LIMIT){
				break;
			}

			// Each file gets a fresh uploader because an AsyncTask instance can run only once.
			FileUploader uploader = new FileUploader(url);
			uploader.setListener(new FileUploader.UploadListener() {

				@Override
				public void onUploading(int progress) {
				}

				@Override
				public void onStart(long totalSize) {
				}

				@Override
				public void onError(String filePath) {
					// Failed logs are deleted as well, so they are not retried.
					File file = new File(filePath);
					file.delete();
					Logger.d(TAG, "exception log file "+filePath+" upload fail");
				}

				@Override
				public void onComplete(String filePath, String url) {
					File file = new File(filePath);
					file.delete();
					Logger.d(TAG, "exception log file "+filePath+" upload complate");
				}
			});
			uploader.upload(FILE_TYPE, fileName);
			uploadedCount++;
		}
	}

}
