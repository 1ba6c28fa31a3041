/*
 * Fills the company-detail grid: each cell shows an icon resource, a label and a count taken from
 * one bean. Views are cached in a Holder on the cell's tag, so recycled cells skip the lookups.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.local.CompPropertyInfoBean;

import java.util.List;

/**
 * 企业详情的信息项格子：图标、名称、数量
 * 
 */
public class ComInfoAdapter extends RefreshAbleAdapter<CompPropertyInfoBean> {

	public ComInfoAdapter(Context context, List<CompPropertyInfoBean> objects) {
		super(context, R.layout.item_comp_info, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(resourceId, null);
			holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		CompPropertyInfoBean bean = objects.get(position);
		holder.ivIcon.setImageResource(bean.getResId());
		holder.tvName.setText(bean.getName());
		// Appending "" makes the argument a String, so the CharSequence overload of setText is
		// chosen. A bare int would select the overload that treats it as a string resource id.
		holder.tvCount.setText(bean.getCount() + "");

		return convertView;
	}

	class Holder {
		ImageView ivIcon;
		TextView tvName, tvCount;
	}
}
