/*
 * Static helpers for the app's toasts and dialogs. Text toasts and custom-view tips each reuse one
 * cached Toast. The confirm and two-choice dialogs inflate app layouts into an AlertDialog window
 * and report the pressed button to a DialogInterface.OnClickListener as LEFT_BUTTON or
 * RIGHT_BUTTON. A full-screen dialog cycles tips from a background thread through a caller's
 * Handler. One shared loading dialog is shown and hidden by showWaiting and hideWaiting, and
 * because the cached toasts and that dialog are static, every caller shares them.
 */
package com.velvozo.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.R;

/**
 * 提供系统中各种对话框
 * 
 */
public class Alert {
	/**
	 * Values passed as the which argument to click listeners: the left or top button gives
	 * LEFT_BUTTON, the right or bottom button gives RIGHT_BUTTON.
	 */
	public static final int LEFT_BUTTON = 0x01;
	public static final int RIGHT_BUTTON = 0x02;

	/**
	 * 对话框类型 ERROR 错误 WARNING 注意 NOTICE 提示
	 */
	public enum AlertType {
		ERROR, WARNING, NOTICE, MESSAGE
	}

	/**
	 * Created on first use with that caller's context and reused afterwards, so a new message
	 * replaces the text of a toast still on screen instead of queuing another one.
	 */
	private static Toast mToast;
	private static Toast mTipToast;
	/**
	 * Index of the current deep-search tip, written by the tips thread and read by the runnables
	 * that thread posts.
	 */
	static int randomIndex;

	public static void showMessage(Context context, int stringRes) {
		String message = context.getResources().getString(stringRes);
		showMessage(context, message);
	}

	/**
	 * 显示默认Toast，
	 * 
	 * @param context
	 * @param message
	 */
	public static void showMessage(Context context, String message) {

		if (mToast == null) {
			mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(message);
			mToast.setDuration(Toast.LENGTH_SHORT);
		}
		mToast.show();
	}

	/**
	 * 显示自定义Toast
	 * 
	 * @param context
	 *            上下文
	 * @param id
	 *            Toast 布局
	 */
	public static void showTip(Context context, int id) {
		View view = LayoutInflater.from(context).inflate(id, null);
		showTip(context, view);
	}

	/**
	 * 显示自定义Toast
	 * 
	 * @param context
	 *            上下文
	 * @param view
	 *            Toast View
	 */
	public static void showTip(Context context, View view) {

		if (mTipToast == null) {
			mTipToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
			mTipToast.setGravity(Gravity.CENTER, 0, 0);
			mTipToast.setView(view);
		} else {
			mTipToast.setView(view);
			mTipToast.setGravity(Gravity.CENTER, 0, 0);
			mTipToast.setDuration(Toast.LENGTH_SHORT);
		}
		mTipToast.show();
	}
	
	/**
	 * Same as the String overload but runs on the handler's thread, so a background thread can
	 * show a toast through a handler bound to the UI looper.
	 */
	public static void showMessage(final Context context,
			Handler handler,
			final String text) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (mToast == null) {
					mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
				} else {
					mToast.setText(text);
					mToast.setDuration(Toast.LENGTH_SHORT);
				}
				mToast.show();
			}
		});
	}

	/**
	 * Resolves the four string resources and delegates; each id must name an existing string, or
	 * getString throws before any dialog appears.
	 */
	public static AlertDialog showDialog(Context context,
			int title, int content, int left_str, int right_str,
			boolean isCancelAble,
			final DialogInterface.OnClickListener confirmClickListener) {
		String titileString =context.getResources().getString(title);
		String contentString =context.getResources().getString(content);
		String leftButtonString =context.getResources().getString(left_str);
		String rightButtonString =context.getResources().getString(right_str);
		
		return showDialog(context, titileString,contentString,leftButtonString,rightButtonString,isCancelAble,confirmClickListener);
	}
	
	
	public static AlertDialog showDialog(Context context,
			String title, String content, String left_str, String right_str,
			boolean isCancelAble,
			final DialogInterface.OnClickListener buttonClickListener) {
		final AlertDialog dlg = new AlertDialog.Builder(context).create();
		final Window window = dlg.getWindow();
		// The dialog is shown before its window gets the custom layout, because showing runs the
		// dialog's own content setup, which would otherwise replace that layout.
		dlg.show();
		dlg.setCanceledOnTouchOutside(isCancelAble);
		dlg.setCancelable(isCancelAble);
		View view = LayoutInflater.from(context).inflate(
				R.layout.common_confirm_dlg, null);
		window.setContentView(view);
		TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
		tvTitle.setText(title);
		// The content text view is only made visible and filled when TextUtil does not report the
		// content as empty; otherwise the layout's own visibility stays.
		if (!TextUtil.isEmpty(content)) {
			TextView tvContent = (TextView) window
					.findViewById(R.id.tv_content);
			tvContent.setVisibility(View.VISIBLE);
			tvContent.setText(content);
		}

		// Left text goes on btn_func2 and right text on btn_func1, so LEFT_BUTTON and RIGHT_BUTTON
		// follow the on-screen sides rather than the id numbers.
		final Button btnLeft = (Button) window.findViewById(R.id.btn_func2);
		final Button btnRight = (Button) window.findViewById(R.id.btn_func1);
		btnRight.setText(right_str);
		btnLeft.setText(left_str);
		btnLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Each button dismisses first, then reports; the listener is optional and receives
				// the dialog that is already dismissed.
				dlg.dismiss();
				if (buttonClickListener != null) {
					buttonClickListener.onClick(dlg, LEFT_BUTTON);
				}
			}
		});

		btnRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dlg.dismiss();
				if (buttonClickListener != null) {
					buttonClickListener.onClick(dlg, RIGHT_BUTTON);
				}
			}
		});

		return dlg;
	}

	/**
	 * Two-choice dialog that back or an outside touch can cancel. The top button reports
	 * LEFT_BUTTON and the bottom one RIGHT_BUTTON, and empty text keeps the label from
	 * common_select_dialog. Cancelling calls no listener.
	 */
	public static AlertDialog showDlg(Context context,
			String topButtonText, String bottomButtonText,
			final DialogInterface.OnClickListener buttonClickListener) {
		LayoutInflater li = LayoutInflater.from(context);
		final AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.show();
		dlg.setCanceledOnTouchOutside(true);
		dlg.setCancelable(true);
		View view = li.inflate(R.layout.common_select_dialog, null);
		dlg.getWindow().setContentView(view);
		Button btnDelete = (Button) view.findViewById(R.id.btn_selected1);
		Button btnBack = (Button) view.findViewById(R.id.btn_selected2);
		if (!TextUtil.isEmpty(topButtonText)) {
			btnDelete.setText(topButtonText);
		}
		if (!TextUtil.isEmpty(bottomButtonText)) {
			btnBack.setText(bottomButtonText);
		}
		btnDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dlg.dismiss();
				if (buttonClickListener != null) {
					buttonClickListener.onClick(dlg, LEFT_BUTTON);
				}
			}
		});

		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dlg.dismiss();
				if (buttonClickListener != null) {
					buttonClickListener.onClick(dlg, RIGHT_BUTTON);
				}
			}
		});
		return dlg;
	}
	
	
	/** 深度搜索 提醒 **/
	public static void deepSearchDlg(Context context,final Handler handler){
		
		final String [] deepSearchTips = context.getResources().getStringArray(R.array.deep_search_tips);
		final AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.show();
		dlg.setCancelable(true);
		Window window = dlg.getWindow();
		WindowManager.LayoutParams params =window.getAttributes(); 
		// MATCH_PARENT in both directions stretches the dialog window over the whole screen.
		params.width=WindowManager.LayoutParams.MATCH_PARENT;
		params.height=WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
        window.setContentView(R.layout.common_deep_search_dlg);
        final TextView tvTip = (TextView)window.findViewById(R.id.tv_deep_searching);
        
        final Thread tipsThread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				randomIndex =(int) (Math.random() * deepSearchTips.length);
				int lastNum =randomIndex;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Reads the static randomIndex when it runs on the handler's thread, not
						// the value at the time of posting.
						tvTip.setText(deepSearchTips[randomIndex]);
					}
				});
				while (true) {
					try {
						Thread.sleep(5500);
						// A repeat of the last tip is moved one step down, or up when it is 0.
						// With 4 tips, a draw of 2 after 2 becomes 1, and a draw of 0 after 0
						// becomes 1. With a single tip, the index stays 0.
						randomIndex =(int) (Math.random() * deepSearchTips.length);
						if(randomIndex==lastNum){
							if (randomIndex-1<0) {
								randomIndex =(randomIndex+1) % deepSearchTips.length;
							}else {
								randomIndex =randomIndex-1;
							}
						}
						lastNum =randomIndex;
					} catch (InterruptedException e) {
						// The dialog was dismissed.
						return;
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							tvTip.setText(deepSearchTips[randomIndex]);
						}
					});
				}
			}
		});
		tipsThread.start();
		// Dismissing the dialog in any way interrupts the thread; the interrupt lands in sleep,
		// and the catch then ends the loop.
		dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				tipsThread.interrupt();
			}
		});
	}

	/**
	 * The one loading dialog shared by showWaiting and hideWaiting; each successful showWaiting
	 * replaces it, and it is never set back to null.
	 */
	private static AlertDialog dlgLoading;

	/**
	 * 显示等待对话框
	 * 
	 * @param context
	 */
	public static void showWaiting(Context context) {
		try {
			// A waiting dialog still up is hidden, so hideWaiting can always reach the one shown.
			hideWaiting(context);
			AlertDialog dlg = new AlertDialog.Builder(context).create();
			dlg.show();
			// Not cancellable, so only hideWaiting or another showWaiting closes it.
			dlg.setCancelable(false);
			Window window = dlg.getWindow();
			window.setContentView(R.layout.common_loading);
			ImageView ivLoading = (ImageView) window
					.findViewById(R.id.progressBar1);
			// The progressBar1 image in common_loading must hold an AnimationDrawable. Any failure
			// here is swallowed, and dlgLoading keeps the previous, already dismissed dialog.
			AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading
					.getDrawable();
			animationDrawable.start();
			dlgLoading = dlg;
		} catch (Throwable e) {
		}
	}

	/**
	 * 隐藏等待对话框
	 */
	public static void hideWaiting(Context context) {
		try {
			if (dlgLoading != null) {
				dlgLoading.dismiss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Variant for a loading view embedded in a layout: it starts the frame animation and makes the
	 * view visible, while hideWaiting(View) only sets it GONE.
	 */
	public static void showWaiting(View view) {
		ImageView ivLoading = (ImageView) view.findViewById(R.id.progressBar1);
		AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading
				.getDrawable();
		animationDrawable.start();
		view.setVisibility(View.VISIBLE);
	}

	public static void hideWaiting(View view) {
		view.setVisibility(View.GONE);
	}

}
