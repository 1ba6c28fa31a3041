/*
 * Lists court judgment documents linked to a company; each row shows title, case number, cause of
 * action, court and judgment date. On the first bind of a row, the layout is inflated and its five
 * text views are cached in a Holder on the tag. Recycled rows read that Holder back and only have
 * their text replaced.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgAdjudicationInfoBean;

import java.util.List;

/**
 * 裁判文书适配器
 */
public class JudgementDocumentAdapter extends RefreshAbleAdapter<CrOrgAdjudicationInfoBean> {

	public JudgementDocumentAdapter(Context context, List<CrOrgAdjudicationInfoBean> objects) {
		super(context, R.layout.item_judgement_document, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			LayoutInflater li = LayoutInflater.from(context);
			// Passing null as the parent inflates the row without attaching it; the list attaches
			// the returned view itself.
			convertView = li.inflate(resourceId, null);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tvCaseNum = (TextView) convertView.findViewById(R.id.tv_case_num);
			holder.tvCause = (TextView) convertView.findViewById(R.id.tv_cause);
			holder.tvCourt = (TextView) convertView.findViewById(R.id.tv_court);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		CrOrgAdjudicationInfoBean bean = objects.get(position);

		//文书标题
		holder.tvTitle.setText(bean.getWsbt());
		//案号
		holder.tvCaseNum.setText(bean.getAh());
		//案由
		holder.tvCause.setText(bean.getAy());
		//法院
		holder.tvCourt.setText(bean.getFy());
		//裁判日期
		holder.tvDate.setText(bean.getCprq());
		return convertView;
	}

	class Holder {
		TextView tvTitle,  //文书标题
				tvCaseNum,  //案号
				tvCause,  //案由
				tvCourt,  //法院
				tvDate;  //裁判日期
	}

}
