/*
 * Plugs sort options into the shared single-choice search list, using each option's name as its
 * row text.
 */
package com.velvozo.app.adapter;

import android.content.Context;

import com.velvozo.app.bean.local.SearchFilterBean;

import java.util.List;

/**
 * 搜索结果排序方式
 * 
 */
public class SearchSortAdapter extends SearchSelectAdapter<SearchFilterBean> {

	public SearchSortAdapter(Context context, List<SearchFilterBean> objects) {
		super(context, objects);
	}

	@Override
	protected String getText(SearchFilterBean item) {
		return item.getName();
	}
}
