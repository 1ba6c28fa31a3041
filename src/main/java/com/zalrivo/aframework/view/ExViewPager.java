/*
 * Fans the pager's single page-change callback out to any number of listeners added with
 * addOnPageChangeListener, called in the order they were added. The constructor takes that single
 * slot, so a later setOnPageChangeListener call on this pager replaces the fan-out and the added
 * listeners stop hearing events.
 */
package com.zalrivo.aframework.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持多个页面切换监听的ViewPager（support包的ViewPager只能设置一个监听）
 */
public class ExViewPager extends ViewPager {
	private List<OnPageChangeListener> listeners = new ArrayList<OnPageChangeListener>();

	public ExViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				for (OnPageChangeListener listener : listeners) {
					listener.onPageSelected(position);
				}
			}

			@Override
			public void onPageScrolled(int position, float offset, int offsetPixels) {
				for (OnPageChangeListener listener : listeners) {
					listener.onPageScrolled(position, offset, offsetPixels);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				for (OnPageChangeListener listener : listeners) {
					listener.onPageScrollStateChanged(state);
				}
			}
		});
	}

	public void addOnPageChangeListener(OnPageChangeListener listener) {
		// Duplicates are not checked: a listener added twice is called twice.
		listeners.add(listener);
	}
}
