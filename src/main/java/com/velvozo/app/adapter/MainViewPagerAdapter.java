/*
 * Serves fragments from a list built by the caller: getItem returns the list entry at a position
 * and getCount is the list size, so pages follow list order.
 */
package com.velvozo.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页、账单、我的三个标签页的适配器
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	public MainViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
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
}
