/*
 * Downloads an app update through the system DownloadManager and opens the finished package for
 * installation. start registers a receiver for download-complete broadcasts and enqueues the
 * update's URL, keeping the returned id. Each broadcast, like the constructor, queries that id and
 * acts on its status. Success posts an install intent on the handler, while failure or any
 * exception while enqueuing falls back to opening GlobalData.update_url in a browser.
 */
package com.velvozo.app.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.GlobalData;
import com.velvozo.app.bean.UpdateInfoOut;

import java.io.File;

public class UpdateManger {
	private String storePath = "tiyujie";
	private boolean isRunning = false;
	UpdateInfoOut mUpdateInfo;
	String updateUrl;
	Context mContext;
	Handler mHandler;
	/**
	 * Download id, 0 until start enqueues, so the constructor's query filters on id 0.
	 */
	long id;	
	int status;
	String filePath;
	DownloadManager downloadManager;

	public UpdateManger(Context context, Handler handler,
			UpdateInfoOut updateInfo) {
		mContext = context;
		mHandler = handler;
		mUpdateInfo = updateInfo;
		updateUrl = mUpdateInfo.getUrl();
		downloadManager =(DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		queryDownloadStatus();
	}
	public int getStatus() {
		return status;
	}
	private void queryDownloadStatus() {
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(id);
		Cursor c = downloadManager.query(query);
		// Only the first row is read; with no row, the cursor is simply closed.
		if(c.moveToFirst()) {
			status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
			final String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
			// PAUSED and PENDING have no break: a paused download logs all three states and a
			// pending one the last two, and both then stop at RUNNING's break without acting.
			switch(status) {
			case DownloadManager.STATUS_PAUSED:
				Log.v("down", "STATUS_PAUSED");
			case DownloadManager.STATUS_PENDING:
				Log.v("down", "STATUS_PENDING");
			case DownloadManager.STATUS_RUNNING:
				//正在下载，不做任何事情
				Log.v("down", "STATUS_RUNNING");
				break;
			case DownloadManager.STATUS_SUCCESSFUL:
				
				//完成
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						try{
							// The local URI that DownloadManager reports is opened with the APK
							// MIME type, asking the system to install it; any failure shows a
							// toast instead.
							Uri uri = Uri.parse(uriString);
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(uri,"application/vnd.android.package-archive");
							mContext.startActivity(intent);
						}catch(Exception e){
							Alert.showMessage(mContext, "安装失败");
						}
					}
				});
				

				break;
			case DownloadManager.STATUS_FAILED:
				Alert.showMessage(mContext, "更新下载失败,正在尝试通过浏览器下载");
				downloadByBrowser();
				break;

			}
		}
		c.close();
	}
	
	public void start()  {
		//注册广播接收者
		try{
			// The receiver hears every download-complete broadcast, not only this download's, and
			// each one simply re-queries this instance's id.
			mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
			this.checkFolder(storePath);
			Uri resource = Uri.parse(updateUrl);
			DownloadManager.Request request = new DownloadManager.Request(resource);
			MimeTypeMap map = MimeTypeMap.getSingleton();
			String mimeString = map.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(updateUrl));
			request.setMimeType(mimeString);
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE|DownloadManager.Request.NETWORK_WIFI);
			request.setTitle("信用视界");
			request.setDescription(updateUrl);
			request.setShowRunningNotification(true);
			request.setVisibleInDownloadsUi(true);
			
			// The file name is everything after the last slash, so a URL ending in /dl/app.apk is
			// saved as app.apk.
			int index = updateUrl.lastIndexOf("/");
			String fname = updateUrl.substring(index +1);
			request.setDestinationInExternalFilesDir(mContext,  Environment.DIRECTORY_DOWNLOADS, fname);
			// filePath is built from storePath, while the actual destination is the app's external
			// files Downloads folder.
			filePath = storePath + File.separator + fname; 
			id = downloadManager.enqueue(request);

			mHandler.post(new Runnable() {
				@Override
				public void run() {
					Alert.showMessage(mContext, "开始后台下载...");
				}
			});
		}catch(Exception e ){
			downloadByBrowser();
		}
	}
	
	/**
	 * 调用系统浏览器下载
	 */
	private void downloadByBrowser() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Uses the global update_url, not this instance's updateUrl; with none set, only a
				// failure toast appears.
				if(!TextUtil.isEmpty(GlobalData.update_url)){
					Uri uri = Uri.parse(GlobalData.update_url);
					Intent intent = new Intent(Intent.ACTION_VIEW,uri);
					mContext.startActivity(intent);
				}else{
					Alert.showMessage(mContext, "下载失败~");
				}
			}
		});
	}

	private void checkFolder(String dir) {
		File folder = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if (!folder.exists()) {
			folder.mkdirs();
		}

	}
	
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {    
	    @Override
	    public void onReceive(Context context, Intent intent) {
	        queryDownloadStatus();
	    }
	};

	/**
	 * Removes the enqueued download by id; the receiver stays registered.
	 */
	public void stop() {
		downloadManager.remove(id);
	}

	public String getStorePath() {
		return storePath;
	}

	public void setStorePath(String storePath) {
		this.storePath = storePath;
	}

	public boolean isRunning() {
		return isRunning;
	}

	public void setRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}
	
}
