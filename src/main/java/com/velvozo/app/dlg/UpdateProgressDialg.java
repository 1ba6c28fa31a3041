package com.velvozo.app.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvozo.app.R;

/**
 * Progress dialog that the user cannot dismiss. It shows the bar together with a percentage label.
 */
public class UpdateProgressDialg extends Dialog{
	
	private ProgressBar progressBar;
	private TextView tvTips;
	
	public static UpdateProgressDialg dlg;
	
	/**
	 * Reuses the dialog while the same context asks for it; another context (e.g. a later screen,
	 * the first one being finished) gets a new dialog on its own window.
	 */
	public static UpdateProgressDialg getInstance(Context context){
		if(dlg==null || ((ContextWrapper) dlg.getContext()).getBaseContext() != context)
			dlg = new UpdateProgressDialg(context);
		return dlg;
	}
	
	public UpdateProgressDialg(Context context) {
		super(context, R.style.dialog);
		this.setContentView(R.layout.common_progress_dlg);
		// Neither the back key nor a tap outside closes it, so the caller must dismiss it.
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = context.getResources().getDimensionPixelSize(R.dimen.alert_dialog_width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
        progressBar = (ProgressBar)this.findViewById(R.id.progress_bar);
        tvTips = (TextView)this.findViewById(R.id.tv_tip);
        progressBar.setProgress(0);
        tvTips.setText("已下载0%");
	}
	
	/**
	 * The label shows the raw value, e.g. 42 shows "已下载42%".
	 */
	public void setProgress(int progress){
		progressBar.setProgress(progress);
		tvTips.setText("已下载"+progress+"%");
	}
}
