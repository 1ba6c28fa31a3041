/*
 * Edits a nickname and returns it to the caller as the activity result. The starting value comes
 * from the "nickname" extra. A text watcher marks the field as changed and copies its text into
 * nickName after each edit. The function button finishes with RESULT_OK and that text only after
 * an edit, and with RESULT_CANCELED otherwise.
 */
package com.velvozo.app.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;

public class ChangeNickNameActivity extends BaseActivity {

	private EditText etNickName;
	private String nickName;
	private boolean isChanged = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_nickname);	
		
		this.getExtraParams();
		this.initView();
		this.initEvent();
	}

	private void getExtraParams() {
		// May be null if the caller passes no extra. It is only sent back after an edit, by which
		// time afterTextChanged has replaced it.
		nickName = getIntent().getStringExtra("nickname");
	}
	
	protected void initView() {
		this.setTitle(R.string.title_change_nickname);
		getFuncButton2().setText(R.string.txt_change);
		
		this.etNickName = (EditText) this.findViewById(R.id.et_nick_name);
		
		super.initView();
	}

	protected void initEvent() {
		this.etNickName.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit sets this, even one that restores the old text, and nothing clears it,
				// so typing and then deleting still returns RESULT_OK.
				isChanged = true;
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				nickName = etNickName.getText().toString();
			}
		});
		
		this.getFuncButton2().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isChanged) {
					Intent data = new Intent();
					data.putExtra("nickname", nickName);
					ChangeNickNameActivity.this.setResult(RESULT_OK, data);
				} else {
					ChangeNickNameActivity.this.setResult(RESULT_CANCELED);
				}
				ChangeNickNameActivity.this.finish();
			}
		});
		
		super.initEvent();
	}
	
}
