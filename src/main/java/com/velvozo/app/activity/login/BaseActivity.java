/*
 * Shared base for the login screens. Each instance is added to ActivityUtils when it is created
 * and removed when it is destroyed. It also offers title-bar views (back button, title, function
 * button, search box) that are looked up from the current layout. Subclasses call setContentView
 * first and then initView and initEvent. The base initEvent shows the back button and routes its
 * click to onBackPressed, so an override should end by calling super.initEvent.
 */
package com.velvozo.app.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrivo.aframework.view.ClearEditText;
import com.velvozo.app.R;
import com.velvozo.app.util.ActivityUtils;

/**
 * 基类Activity
 * 用于控制activity退出
 */
public class BaseActivity extends Activity {
	
	/*init element*/
	private ImageView btnBack;
	/**
	 * Looked up again on every setTitle call rather than reused.
	 */
	private TextView tvTitle;
	private TextView btnFunc1;
	private View layoutSearch;
	
	/**
	 * Cached together with layoutSearch; the two are always fetched as a pair.
	 */
	private ClearEditText etSearchKey;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the removal in onDestroy, so every created instance is taken out again.
		ActivityUtils.add(this);
	}
	
	protected String getIString(int id){
		String sStr = getResources().getString(id);
		
		return sStr;
	}
		
	@Override
	protected void onDestroy() {
		ActivityUtils.remove(this);
		super.onDestroy();
	}
	
	public ImageView getBackButton(){
		// Looked up once and cached. findViewById gives null when the layout has no btn_back,
		// which initEvent checks for.
		if(btnBack == null){
			btnBack = (ImageView)findViewById(R.id.btn_back);
		}
		return btnBack;
	}
	
	public EditText getSearch(){
		// Both views are fetched again if either is missing. The search row is made visible only
		// during that lookup, so later calls just return the cached field.
		if(layoutSearch == null || etSearchKey == null){
			layoutSearch = findViewById(R.id.title_search);
			etSearchKey = (ClearEditText)findViewById(R.id.et_search_key);
			etSearchKey.setClickable(true);
			layoutSearch.setVisibility(View.VISIBLE);
		}	
	
		return etSearchKey;
	}
	
	public void setButton2Text(int resId){
		String text = getString(resId);
		setButton2Text(text);
	}
	
	public void setButton2Text(String text){
		// Shares the cached field with getFuncButton2, but this path never changes the view's
		// visibility. Only a first lookup made through getFuncButton2 shows it.
		if(btnFunc1 == null){
			btnFunc1 = (TextView)findViewById(R.id.btn_func1);
		}
		btnFunc1.setText(text);
	}
	
	public TextView getFuncButton2(){
		if(btnFunc1 == null){
			btnFunc1 = (TextView)findViewById(R.id.btn_func1);
			btnFunc1.setVisibility(View.VISIBLE);
		}
		return btnFunc1;
	}
	
	protected void initView(){		
	}
	
	@Override
	public void setTitle(int resId) {
		String title = getString(resId);
		setTitle(title);
	}
	
	public void setTitle(String title){
		tvTitle = (TextView)findViewById(R.id.title);
		// Null when the layout has no title view, in which case the call does nothing. The title
		// never reaches Activity.setTitle.
		if(tvTitle != null){
			tvTitle.setText(title);
			tvTitle.setVisibility(View.VISIBLE);
		}
	}
	
	protected void initEvent(){
		View view = getBackButton();
		if(view != null){
			view.setVisibility(View.VISIBLE);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}
	}
	
	protected void setMultiStyleValue(String str, int start, int end, TextView view){
		SpannableStringBuilder style = new SpannableStringBuilder(str);
		int color = getResources().getColor(R.color.txt_blue);
		CharacterStyle cStyle = new ForegroundColorSpan(color);
		// The end offset is exclusive and the span spreads to text inserted at its end. For
		// example, str "Total 12" with start 6 and end 8 colours "12". Offsets outside the string
		// make setSpan throw IndexOutOfBoundsException.
		style.setSpan(cStyle, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		view.setText(style);		
	}
}
