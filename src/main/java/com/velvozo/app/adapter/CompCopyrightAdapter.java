package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgCopyrightBean;

import java.util.List;

/**
 * 作品著作权适配器
 */
public class CompCopyrightAdapter extends RefreshAbleAdapter<CrOrgCopyrightBean> {

	public CompCopyrightAdapter(Context context, List<CrOrgCopyrightBean> objects) {
		super(context, R.layout.item_comp_copyright, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			LayoutInflater li = LayoutInflater.from(context);
			convertView = li.inflate(resourceId, null);
			// These ids must exist in item_comp_copyright; a missing one leaves its Holder field
			// null and the matching setText below throws.
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_work_name);
			holder.tvRegNum = (TextView) convertView.findViewById(R.id.tv_reg_num);
			holder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
			holder.tvFinishDate = (TextView) convertView.findViewById(R.id.tv_finish_date);
			holder.tvFirstPublish = (TextView) convertView.findViewById(R.id.tv_first_publish);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// All six fields are rewritten on every bind, so a recycled row shows none of the previous
		// work's values.
		CrOrgCopyrightBean bean = objects.get(position);

		//作品名称
		holder.tvName.setText(bean.getZpmc());
		//登记号
		holder.tvRegNum.setText(bean.getDjh());
		//作品类别
		holder.tvType.setText(bean.getZplb());
		//创作完成日期
		holder.tvFinishDate.setText(bean.getCzwcrq());
		//首次发表日期
		holder.tvFirstPublish.setText(bean.getScfbrq());
		//登记日期
		holder.tvDate.setText(bean.getDjrq());
		return convertView;
	}

	class Holder {
		TextView tvName,  //作品名称
				tvRegNum,  //登记号
				tvType,  //作品类别
				tvFinishDate,  //创作完成日期
				tvFirstPublish,  //首次发表日期
				tvDate;  //登记日期
	}

}
