/*
 * Plugs province items into the shared single-choice search list, showing each item's title as its
 * row text.
 */
package com.velvozo.app.adapter;

import android.content.Context;

import com.velvozo.app.bean.local.PinnedItemBean;

import java.util.List;

/**
 * 搜索地区筛选（省份）
 * 
 */
public class SearchAreaAdapter extends SearchSelectAdapter<PinnedItemBean> {

	public SearchAreaAdapter(Context context, List<PinnedItemBean> objects) {
		super(context, objects);
	}

	@Override
	protected String getText(PinnedItemBean item) {
		return item.getTitle();
	}
}
