/*
 * Lets the user crop one picture, read from a path passed in the Intent, and upload the result.
 * The picture loads into a crop view. Cut crops and scales it on a worker thread, then on the UI
 * thread encodes it as JPEG into bmBytes, swaps the crop view for a preview and reveals Submit.
 * Submit sends those bytes through a FileUploader, and onComplete returns the server result under
 * the url extra with RESULT_OK. Reload instead returns RESULT_RELOAD so the caller can supply
 * another picture.
 */
package com.velvozo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zalrivo.aframework.network.FileUploader;
import com.zalrivo.aframework.network.NetFactory;
import com.zalrivo.aframework.utils.ImageUtil;
import com.zalrivo.aframework.utils.TextUtil;
import com.zalrivo.aframework.view.cropper.CropImageView;
import com.zalrivo.aframework.view.cropper.CropperFrame;
import com.velvozo.app.AppConfig;
import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.util.Alert;
import com.velvozo.app.util.ImageProvider;

import java.io.ByteArrayOutputStream;

public class ImageActivity extends BaseActivity implements FileUploader.UploadListener {

	/**
	 * Result code telling the caller to provide a new picture; it carries no data.
	 */
	public static final int RESULT_RELOAD = 101;
	public static final String EXTRA_DATA = "data";
	public static final String EXTRA_SOURCE = "source";
	public static final String EXTRA_BITMAP = "bitmap";
	public static final String EXTRA_TYPE = "bitmap_type";

	private Context mContext;

	private int source;
	private String bitmapUrl;
	private Bitmap bitmap;
	private Bitmap cropBitmap;

	private CropImageView civSrc;

	private CropperFrame cropBox;
	private Button btnCut;
	private Button btnReload;
	private Button btnSubmit;
	private ImageView ivPreview;
	/**
	 * True while the crop frame is active; the title-bar button flips it, and Cut is enabled only
	 * while it is true.
	 */
	private boolean isClip = true;

	private Handler handler;

    public final static float ID_CARD_RATE = 1.59f;
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.common_picture);
		// Created on the UI thread so the cutting worker can post its view updates back to that
		// thread.
		handler = new Handler();
		getExtraParams();
		initView();
		initEvent();
	}

	private void getExtraParams() {
		// EXTRA_SOURCE must be present as an Integer, because the cast unboxes it and fails on a
		// missing value; EXTRA_TYPE defaults to 0 when absent.
		source = (Integer) getIntent().getExtras().get(EXTRA_SOURCE);
		type = getIntent().getIntExtra(EXTRA_TYPE, 0);
		bitmapUrl = getIntent().getStringExtra(EXTRA_DATA);
	}

	@Override
	protected void initView() {
		cropBox = (CropperFrame) findViewById(R.id.crop_box);
		btnReload = (Button) findViewById(R.id.btn_reload);
		btnCut = (Button) findViewById(R.id.btn_cut);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		civSrc = (CropImageView) findViewById(R.id.src_pic);
		// A read failure is rethrown in debug builds; otherwise it is printed and bitmap stays
		// null, which Cut then reports as a load failure.
		try {
			if (!TextUtil.isEmpty(bitmapUrl)) {
				bitmap = ImageUtil.byteToBitmap(ImageUtil
						.readStream(bitmapUrl));
				civSrc.setImageBitmap(bitmap);

			}
		} catch (Exception e) {
			if (AppConfig.debug) {
				throw new RuntimeException(e);
			}
			e.printStackTrace();
		}
		ivPreview = (ImageView) findViewById(R.id.preview);
		// Submit stays hidden until a crop has produced bytes to upload.
		btnSubmit.setVisibility(View.GONE);
		// source 1: picture picked from the album
		if (source == ImageProvider.SOURCE_ALBUM) {
			btnReload.setText(R.string.txt_re_selected);
		} else {
			btnReload.setText(R.string.txt_re_take);
		}
		setTitle(R.string.title_crop_image);
		super.initView();
	}

	@Override
	protected void initEvent() {
		getFuncButton2().setText(R.string.txt_edit_picture);
		getFuncButton2().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Switching cropping off also disables Cut, so Cut can run only while the frame is
				// active.
				if (isClip) {
					isClip = false;
					cropBox.setCrop(isClip);
					getFuncButton2().setText(R.string.txt_crop);
					btnCut.setEnabled(false);
				} else {
					isClip = true;
					cropBox.setCrop(isClip);
					getFuncButton2().setText(R.string.txt_edit_picture);
					btnCut.setEnabled(true);
				}
			}
		});
		btnReload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setResult(RESULT_RELOAD);
				finish();
			}
		});
		btnCut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a source picture that could be read there is no bitmap to crop.
				if (bitmap == null) {
					Alert.showMessage(mContext, R.string.txt_picture_load_failed);
				} else {
					Alert.showWaiting(mContext);
					new Thread(new Runnable() {

						@Override
						public void run() {
							
							// Cropping and compressing run off the UI thread. The source bitmap is
							// recycled once the crop view no longer shows it, so this can run only
							// once, which is why Cut is hidden afterwards.
							cropBitmap = ImageUtil.comp(
									civSrc.getCroppedImage(), 1000, 1000);
							// Views may be changed only on the UI thread, so the results are
							// applied through the handler.
							handler.post(new Runnable() {

								@Override
								public void run() {
									Alert.hideWaiting(mContext);
									civSrc.setImageBitmap(null);
									bitmap.recycle();
									bitmap = null;
									
									ByteArrayOutputStream baos = new ByteArrayOutputStream();
									// Quality 100 gives the least compression JPEG allows; these
									// bytes are what Submit uploads.
									cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
									bmBytes = baos.toByteArray();
									
									getFuncButton2().setVisibility(View.GONE);
									civSrc.setVisibility(View.GONE);
									cropBox.setVisibility(View.GONE);
									
									ivPreview.setImageBitmap(cropBitmap);
									ivPreview.setVisibility(View.VISIBLE);
									
									btnCut.setVisibility(View.GONE);

									btnSubmit.setVisibility(View.VISIBLE);
								}
							});
						}

					}).start();
				}
			}
		});
		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no resource service address known there is nowhere to upload, so the
				// no-response message is shown instead.
				if (GlobalData.resourceServiceUrl == null) {
					Alert.showMessage(mContext, R.string.net_no_response);
				} else {
					Alert.showWaiting(mContext);
					FileUploader uploader = NetFactory.getUploader(ImageActivity.this);
					uploader.setServerUrl(GlobalData.resourceServiceUrl);
					// Uploads the bytes produced by Cut; the waiting dialog is hidden again in
					// onComplete or onError.
					uploader.upload(bmBytes, "face", "jpg");
					btnSubmit.setText(R.string.txt_uploading);
				}
			}
		});
		super.initEvent();
	}

	/**
	 * JPEG bytes of the cropped picture, filled on the UI thread after Cut and read by Submit.
	 */
	byte[] bmBytes;

	@Override
	public void onStart(long total) {

	}

	@Override
	public void onUploading(int uploadedChunkNum) {

	}

	@Override
	protected void onDestroy() {
		// Recycles the cropped bitmap, then detaches both image views from their bitmaps.
		clearCropBitmap();
		civSrc.setImageBitmap(null);
		ivPreview.setImageBitmap(null);
		System.gc();
		super.onDestroy();
	}

	public void clearCropBitmap() {
		if (cropBitmap != null) {
			cropBitmap.recycle();
			cropBitmap = null;
		}
	}

	@Override
	public void onComplete(String uri, String result) {
		Alert.hideWaiting(mContext);
		Intent data = new Intent();
		// The caller receives the server's result string under the url extra.
		data.putExtra("url", result);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onError(String result) {
		Alert.hideWaiting(mContext);
		// The activity stays open after a failure, so Submit can be pressed again.
		Alert.showMessage(mContext, R.string.txt_upload_failed);
	}
}
