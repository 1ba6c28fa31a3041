/*
 * Picks a picture from the camera or the album and hands it to ImageActivity. openCamera or
 * openAlbum starts the system activity for a result, and the host activity forwards
 * onActivityResult to processResult. processResult records the path and source, then starts
 * ImageActivity with REQUEST_CODE_CUT. That result, forwarded again, goes to the UploadListener,
 * or on RESULT_RELOAD restarts the same source. typeBitmap, imageSource and the camera path live
 * in fields between these calls, so one instance must serve the whole sequence.
 */
package com.velvozo.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zalrivo.aframework.utils.ImageUtil;
import com.velvozo.app.GlobalData.RequestCodeCamera;
import com.velvozo.app.R;
import com.velvozo.app.activity.ImageActivity;

import java.io.File;

public class ImageProvider {
	
	public static final int SOURCE_ALBUM = 1;
	public static final int SOURCE_CAMERA = 2;
	public static final int IMAGE_WIDTH = 1000;
	public static final int IMAGE_HEIGHT = 1000;
	/**
	 * 选取的图像的路径
	 */
	private String bitmapUrl;
	/*
	 * 图片类型
	 */
	private int typeBitmap;
	/**
	 * 图片来源 相机 相册
	 */
	private int imageSource;
	
	private Uri uri = null;
	private Activity activity;

	/**
	 * 相机拍照图片保存路径
	 */
	private String imagePath;

	private UploadListener listener;

	public ImageProvider(Activity act, int type) {
		this.activity = act;
	}

	public ImageProvider(Activity act) {
		this.activity = act;
	}
	
	public UploadListener getListener() {
		return listener;
	}

	public void setListener(UploadListener listener) {
		this.listener = listener;
	}
	
	//获取相册图片源地址
	public String getAlbumBitmap(Intent data, Context context) {
		return ImageUtil.getPictureSelectedPath(data,
				(Activity) context);
	}

	/**
	 * Launches only once some mkdirTemp call has set uri and only if an app handles
	 * ACTION_IMAGE_CAPTURE; otherwise nothing starts. uri stays set from an earlier success, so a
	 * later failing mkdirTemp still launches with the old file.
	 */
	public void openCamera(Activity act, int type) {
		this.typeBitmap = type;
		mkdirTemp();
		if (uri != null) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			if (intent.resolveActivity(act.getPackageManager()) != null) {
				act.startActivityForResult(intent, RequestCodeCamera.REQUEST_CODE_CAMERA);
			}
		}
	}

	@SuppressLint("SdCardPath")
	private void mkdirTemp() {
		// A writable public DCIM folder is preferred, then the root of mounted external storage.
		// With neither, a toast is shown and imagePath and uri keep their earlier values.
		if (Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DCIM).canWrite()) {
			imagePath = Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_DCIM).getPath()
					+ "/temp_velvozo/";
		} else if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			imagePath = Environment.getExternalStorageDirectory()
					+ "/temp_velvozo/";
		} else {
			Alert.showMessage(activity, R.string.txt_sdcard_not_found);
			return;
		}
		try {
			File dir = new File(imagePath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// Every capture uses the same file name, so each photo overwrites the previous one;
			// imagePath becomes the full file path, such as DCIM/temp_velvozo/x315_temp.png.
			imagePath = imagePath + "x315_temp.png";
			File file = new File(dir, "x315_temp.png");
			uri = Uri.fromFile(file);
		} catch (ActivityNotFoundException e) {
			Alert.showMessage(activity, R.string.txt_dir_not_found);
		}
	}

	public String getPathCameraImage() {
		return imagePath;
	}

	public void openAlbum(Activity act, int type) {
		this.typeBitmap = type;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*"); // 选择图片
			act.startActivityForResult(intent, RequestCodeCamera.REQUEST_CODE_ALBUM);
		} else {
			Alert.showMessage(activity, R.string.txt_sdcard_not_found);
		}
	}

	/**
	 * Call with every onActivityResult of the host activity. Camera and album results first set
	 * bitmapUrl and imageSource, and then both lead to ImageActivity; a CUT result ends the flow.
	 */
	public void processResult(int requestCode, int resultCode, Intent data,
			Context context) {

		if (requestCode == RequestCodeCamera.REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
			try {
				this.bitmapUrl = getPathCameraImage();
				imageSource = SOURCE_CAMERA;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == RequestCodeCamera.REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK) {
			try {
				this.bitmapUrl = getAlbumBitmap(data, context);
				imageSource = SOURCE_ALBUM;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		
		if ((requestCode == RequestCodeCamera.REQUEST_CODE_CAMERA || requestCode == RequestCodeCamera.REQUEST_CODE_ALBUM)
				&& resultCode == Activity.RESULT_OK) {
			Intent intent = new Intent(activity, ImageActivity.class);
			intent.putExtra("data", bitmapUrl);
			intent.putExtra("source", imageSource);
			intent.putExtra("bitmap_type", typeBitmap);
			activity.startActivityForResult(intent, RequestCodeCamera.REQUEST_CODE_CUT);
		}
		
		// The listener must be set before this result arrives. url stays null when the result
		// carries no Intent.
		if (requestCode == RequestCodeCamera.REQUEST_CODE_CUT) {
			if (resultCode == Activity.RESULT_OK) {
				String url = null;
				if (data != null) {
					url = (String) data.getExtras().get("url");
				}
				listener.onUploadComplete(url);
			} else if (resultCode == ImageActivity.RESULT_RELOAD) {
				// imageSource still holds the source of the earlier result, so reload reopens that
				// same picker; before any such result it is 0, which takes the camera branch.
				if(imageSource==SOURCE_ALBUM){
					openAlbum(activity, typeBitmap);
				}else{
					openCamera(activity, typeBitmap);
				}
				
			}
		}
	}

	public interface UploadListener {
		public void onUploadComplete(String url);
	}
}
