/*
 * Lists a company's job postings; each row shows position, number of openings, required education,
 * workplace and posting date. Rows are inflated only when none is offered for reuse. The five text
 * views are cached in a Holder attached as the row's tag, so recycled rows skip the lookups and
 * only get their text rewritten.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgTalentRecruitmentBean;

import java.util.List;

/**
 * 招聘信息适配器
 */
public class CompRecruitInfoAdapter extends RefreshAbleAdapter<CrOrgTalentRecruitmentBean> {

	public CompRecruitInfoAdapter(Context context, List<CrOrgTalentRecruitmentBean> objects) {
		super(context, R.layout.item_comp_recruit_info, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			LayoutInflater li = LayoutInflater.from(context);
			convertView = li.inflate(resourceId, null);
			holder.tvPosition = (TextView) convertView.findViewById(R.id.tv_position);
			holder.tvRecruitNum = (TextView) convertView.findViewById(R.id.tv_recruit_num);
			holder.tvEducation = (TextView) convertView.findViewById(R.id.tv_education);
			holder.tvWorkPlace = (TextView) convertView.findViewById(R.id.tv_work_place);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// Every bind rewrites all five fields from the bean at this position, so a recycled row
		// keeps nothing from its previous posting.
		CrOrgTalentRecruitmentBean bean = objects.get(position);

		//职位名称
		holder.tvPosition.setText(bean.getZwmc());
		//招聘人数
		holder.tvRecruitNum.setText(bean.getZprs());
		//学历
		holder.tvEducation.setText(bean.getXl());
		//工作地点
		holder.tvWorkPlace.setText(bean.getGzdz());
		//发布日期
		holder.tvDate.setText(bean.getFbrq());
		return convertView;
	}

	class Holder {
		TextView tvPosition,  //职位名称
				tvRecruitNum,  //招聘人数
				tvEducation,  //学历
				tvWorkPlace,  //工作地点
				tvDate;  //发布日期
	}

}
