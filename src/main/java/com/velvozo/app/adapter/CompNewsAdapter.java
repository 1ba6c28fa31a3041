/*
 * Lists news items about a company, each row showing title, summary, source and publication time.
 * Row views are inflated only when nothing can be recycled. The four text views are kept in a
 * Holder set as the row's tag, so recycled rows only need their text rebound.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgNewsBean;

import java.util.List;

/**
 * 相关新闻适配器
 */
public class CompNewsAdapter extends RefreshAbleAdapter<CrOrgNewsBean> {

	public CompNewsAdapter(Context context, List<CrOrgNewsBean> objects) {
		super(context, R.layout.item_comp_news, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			LayoutInflater li = LayoutInflater.from(context);
			convertView = li.inflate(resourceId, null);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tvSummary = (TextView) convertView.findViewById(R.id.tv_summary);
			holder.tvSource = (TextView) convertView.findViewById(R.id.tv_source);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);
		} else {
			// Recycled rows come back with the Holder placed on them when they were first
			// inflated, so no view lookup repeats here.
			holder = (Holder) convertView.getTag();
		}

		CrOrgNewsBean bean = objects.get(position);

		//标题
		holder.tvTitle.setText(bean.getBt());
		//摘要
		holder.tvSummary.setText(bean.getZy());
		//信息来源
		holder.tvSource.setText(bean.getXxly());
		//发布时间
		holder.tvDate.setText(bean.getFbsj());
		return convertView;
	}

	class Holder {
		TextView tvTitle,  //标题
				tvSummary,  //摘要
				tvSource,  //信息来源
				tvDate;  //发布时间
	}

}
