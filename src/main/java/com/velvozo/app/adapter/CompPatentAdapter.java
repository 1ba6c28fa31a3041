/*
 * Lists a company's patents; each row shows name, patent type, application number and date, and
 * publication number and date. The six text views are looked up once per inflated row and stored
 * in a Holder on the view's tag. Every bind rewrites all six from the bean at that position, so
 * recycled rows never keep stale text.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgPatentBean;

import java.util.List;

/**
 * 专利信息适配器
 */
public class CompPatentAdapter extends RefreshAbleAdapter<CrOrgPatentBean> {

	public CompPatentAdapter(Context context, List<CrOrgPatentBean> objects) {
		super(context, R.layout.item_comp_patent, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			LayoutInflater li = LayoutInflater.from(context);
			convertView = li.inflate(resourceId, null);
			// These ids belong to item_comp_patent. If the layout lacks one, findViewById returns
			// null and the matching setText below throws.
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_patent_name);
			holder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
			holder.tvApplyNum = (TextView) convertView.findViewById(R.id.tv_apply_num);
			holder.tvApplyDate = (TextView) convertView.findViewById(R.id.tv_apply_date);
			holder.tvPublishNum = (TextView) convertView.findViewById(R.id.tv_publish_num);
			holder.tvPublishDate = (TextView) convertView.findViewById(R.id.tv_publish_date);
			convertView.setTag(holder);
		} else {
			// Only rows inflated above carry a Holder tag, so this cast depends on the list
			// recycling only this adapter's rows.
			holder = (Holder) convertView.getTag();
		}

		CrOrgPatentBean bean = objects.get(position);

		//专利名称
		holder.tvName.setText(bean.getZlmc());
		//专利类型
		holder.tvType.setText(bean.getZllx());
		//申请号
		holder.tvApplyNum.setText(bean.getSqh());
		//申请日期
		holder.tvApplyDate.setText(bean.getSqrq());
		//公开号
		holder.tvPublishNum.setText(bean.getGkh());
		//公开日期
		holder.tvPublishDate.setText(bean.getGkrq());
		return convertView;
	}

	class Holder {
		TextView tvName,  //专利名称
				tvType,  //专利类型
				tvApplyNum,  //申请号
				tvApplyDate,  //申请日期
				tvPublishNum,  //公开号
				tvPublishDate;  //公开日期
	}

}
