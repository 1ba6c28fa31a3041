/*
 * Pages company-info fragments like its parent and labels each tab with the title-array entry at
 * the same index, so both lists must line up.
 */
package com.velvozo.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 企业信息各标签页的适配器，页标题取自给定的标题数组
 */
public class CompInfoViewPageAdapter extends MainViewPagerAdapter {

	private String[] titles;

	public CompInfoViewPageAdapter(FragmentManager fm, String[] titles,
			List<Fragment> fragments) {
		super(fm, fragments);
		this.titles = titles;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
