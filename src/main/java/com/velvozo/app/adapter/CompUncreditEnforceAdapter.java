/*
 * Binds civil enforcement records to rows of item_comp_uncredit_enforce. Each inflated row keeps a
 * Holder in its view tag, so a recycled row skips the view lookups. The constructor loads the
 * uncredit_enforce_status array once. getView compares each record's status text with the array's
 * first entry to pick the status label's selected state. An empty filing date hides the date
 * label, and every other field is copied into its label unchanged.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgUncreditEnforceBean;

import java.util.List;

/**
 * 民事执行信息
 */
public class CompUncreditEnforceAdapter extends RefreshAbleAdapter<CrOrgUncreditEnforceBean> {

	/**
	 * Only index 0 is read. It is the status whose exact match turns the status label's selected
	 * state on.
	 */
	private String[] enforceStatus;

	public CompUncreditEnforceAdapter(Context context, List<CrOrgUncreditEnforceBean> objects) {
		super(context, R.layout.item_comp_uncredit_enforce, objects);
		// The array is loaded once here rather than on every row. It must hold at least one entry,
		// or the comparison in getView throws.
		enforceStatus = context.getResources().getStringArray(R.array.uncredit_enforce_status);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			LayoutInflater li = LayoutInflater.from(context);
			// The row is inflated with no parent, so its layout parameters are settled when the
			// list attaches it.
			convertView = li.inflate(resourceId, null);
			holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tvCourt = (TextView) convertView.findViewById(R.id.tv_court);
			holder.tvCaseNum = (TextView) convertView.findViewById(R.id.tv_case_num);
			holder.tvExecuted = (TextView) convertView.findViewById(R.id.tv_executed);
			holder.tvUnExeceted = (TextView) convertView.findViewById(R.id.tv_unexecuted);
			holder.tvSpecificCase = (TextView) convertView.findViewById(R.id.tv_specific_case);
			holder.layoutExecutiveStaus = convertView.findViewById(R.id.layout_executive_status);
			// The holder rides on the row, so a convertView passed back in later reuses these
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		CrOrgUncreditEnforceBean bean = objects.get(position);
		holder.tvStatus.setText(bean.getLxqk());
		// This is an exact equals match, not a substring match. Selected state is written in both
		// branches because a recycled row still carries the state of the record it showed before.
		if (bean.getLxqk().equals(enforceStatus[0])) {
			//已经执行完，背景要特殊
			holder.tvStatus.setSelected(true);
		}else{
			//正在执行
			holder.tvStatus.setSelected(false);
		}

		//结案日期
		if (TextUtil.isEmpty(bean.getLasj())) {
			// Visibility is set in both branches so that a recycled row hidden for an earlier
			// record becomes visible again once a date is present.
			holder.tvDate.setVisibility(View.GONE);
		}else{
			holder.tvDate.setVisibility(View.VISIBLE);
			holder.tvDate.setText(bean.getLasj());
		}
		
		//执行法院
		holder.tvCourt.setText(bean.getZxfy());
		
		//案件编号
		holder.tvCaseNum.setText(bean.getAjbh());
		
		//已履行
		holder.tvExecuted.setText(bean.getYlx());
		
		//未履行
		holder.tvUnExeceted.setText(bean.getWlx());
		
		//具体情形
		holder.tvSpecificCase.setText(bean.getJtqx());
		return convertView;
	}

	class Holder {
		TextView tvStatus, tvDate, tvCourt, tvCaseNum, tvExecuted, tvUnExeceted,
				tvSpecificCase;
		View layoutExecutiveStaus;

	}
}
