package com.velvozo.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 企业信息各标签页的适配器，页标题取自给定的标题数组
 */
public class CompInfoViewPageAdapter extends FragmentPagerAdapter {

	private String[] titles;
	private List<Fragment> fragments;

	public CompInfoViewPageAdapter(FragmentManager fm, String[] titles,
			List<Fragment> fragments) {
		super(fm);
		this.titles = titles;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
