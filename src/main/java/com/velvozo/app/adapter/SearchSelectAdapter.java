/*
 * Base for single-choice filter lists: subclasses supply each row's text, and one selected index,
 * set through setSelected, drives the selected state of the row views.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;

import java.util.List;

/**
 * 搜索筛选的单选列表（地区、排序）：选中的一行标记为选中状态
 * 
 */
public abstract class SearchSelectAdapter<T> extends RefreshAbleAdapter<T> {

	/**
	 * -1 matches no position, so nothing is marked until setSelected is called.
	 */
	private int selected = -1;

	public SearchSelectAdapter(Context context, List<T> objects) {
		super(context, R.layout.item_search_select, objects);
	}

	/**
	 * 标记选中的一行
	 */
	public void setSelected(int position) {
		selected = position;
		notifyDataSetChanged();
	}

	/**
	 * 一行显示的文字
	 */
	protected abstract String getText(T item);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(resourceId, null);
		}
		TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
		tvName.setText(getText(objects.get(position)));
		// This is set on every bind, not just for the chosen row, because a recycled view may
		// still carry the selected state of its old position.
		convertView.setSelected(position == selected);
		return convertView;
	}
}
