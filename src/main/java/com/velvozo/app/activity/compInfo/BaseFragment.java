/*
 * Base for tabs that put off loading until they are both created and shown to the user.
 */
package com.velvozo.app.activity.compInfo;

import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.velvozo.app.R;

public abstract class BaseFragment extends Fragment {

	/**
	 * Mirrors the last user-visible hint.
	 */
	protected boolean isVisible;
	
	/**
	 * Set by subclasses once their view is inflated.
	 */
	protected boolean isPrepare;
	
	/**
	 * Set by subclasses after a successful load; while it is false, each show calls lazyLoad
	 * again.
	 */
	protected boolean isLoaded;
	
	protected View mainView;
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			isVisible = true;
			onVisible();
		} else {
			isVisible = false;
			onInvisible();
		}
	}
	
	protected void onVisible() {
		if (!isLoaded) {
			lazyLoad();
		}
	}
	
	protected abstract void lazyLoad();
	
	protected void onInvisible() {}
	
	protected String getIString(int id) {
		return getResources().getString(id);
	}
	
	/**
	 * Colors the characters from start through end-1. SPAN_EXCLUSIVE_EXCLUSIVE leaves text
	 * inserted at either edge uncolored. Needs an attached activity.
	 */
	protected void setMultiStyleValue(String value, int start, int end, TextView view) {
		SpannableStringBuilder strBuild = new SpannableStringBuilder(value);
		// 设置字体颜色
		int color = getActivity().getResources().getColor(R.color.txt_blue);
		ForegroundColorSpan forSpan = new ForegroundColorSpan(color);
		strBuild.setSpan(forSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		view.setText(strBuild);
	}
}
