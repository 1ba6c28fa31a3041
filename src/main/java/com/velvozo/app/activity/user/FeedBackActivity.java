/*
 * Collects feedback text, shows how many characters are left out of 120, and submits the text
 * through FeedBackHandler. The function button sends non-empty text and shows a waiting dialog.
 * onSubmitCompleted hides the dialog, then either closes the screen with a success message or
 * stays open with a failure message. The counter is kept up to date by a text watcher that
 * recounts the whole field on each change.
 */
package com.velvozo.app.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.handler.FeedBackHandler;
import com.velvozo.app.util.Alert;

public class FeedBackActivity extends BaseActivity implements FeedBackHandler.UICallback {

	private Context mContext;
	private EditText etContent;
	private TextView tvCount;
	
	private FeedBackHandler mHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);	
		this.mContext = FeedBackActivity.this;
		this.mHandler = new FeedBackHandler(mContext);
		
		this.initView();
		this.initEvent();
	}

	protected void initView() {
		this.setTitle(R.string.title_feed_back);
		
		this.etContent = (EditText) this.findViewById(R.id.et_content);
		this.tvCount = (TextView) this.findViewById(R.id.tv_count);
		// Starts at 120 before any typing, the same number the watcher subtracts from.
		this.tvCount.setText("120");
		
		super.initView();
	}

	protected void initEvent() {
		// The label is set here, not in initView, but still before the listener is attached.
		this.getFuncButton2().setText(R.string.txt_submit);
		
		this.getFuncButton2().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty text is ignored without a message, a waiting dialog or a request.
				if (!TextUtil.isEmpty(etContent.getText().toString())) {
					Alert.showWaiting(mContext);
					mHandler.onSubmit(etContent.getText().toString());
				}
			}
		});
		
		this.etContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				int length = etContent.getText().toString().length();
				// The remaining count is 120 minus the current length, for example "75" after 45
				// characters. String concatenation turns the number into text.
				tvCount.setText(120 - length + "");
				// At exactly 120 characters the counter is hidden, and it shows again at any other
				// length.
				if (length == 120) {
					tvCount.setVisibility(View.GONE);
				} else {
					tvCount.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		super.initEvent();
	}

	@Override
	public void onSubmitCompleted(boolean isSuccess) {
		Alert.hideWaiting(mContext);
		if (isSuccess) {
			Alert.showMessage(mContext, R.string.txt_submit_success);
			finish();
		} else {
			Alert.showMessage(mContext, R.string.txt_submit_failed);
		}
	}

}
