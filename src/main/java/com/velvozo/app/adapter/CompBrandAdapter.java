/*
 * Lists a company's trademarks, one row per bean, with name, registration number, class, applicant
 * and registration date. The first call for a row inflates the layout and caches the five text
 * views in a Holder set as the row's tag. Later calls for a recycled row read the Holder back and
 * only rebind the text.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgTrademarkBean;

import java.util.List;

/**
 * 商标信息适配器
 */
public class CompBrandAdapter extends RefreshAbleAdapter<CrOrgTrademarkBean> {

	public CompBrandAdapter(Context context, List<CrOrgTrademarkBean> objects) {
		super(context, R.layout.item_comp_brand, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			LayoutInflater li = LayoutInflater.from(context);
			convertView = li.inflate(resourceId, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_brand_name);
			holder.tvRegNum = (TextView) convertView.findViewById(R.id.tv_reg_num);
			holder.tvClass = (TextView) convertView.findViewById(R.id.tv_class);
			holder.tvApplicant = (TextView) convertView.findViewById(R.id.tv_applicant);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);
		} else {
			// Reading the tag instead of calling findViewById again keeps scrolling cheap. It
			// relies on every row from this adapter having been tagged in the branch above.
			holder = (Holder) convertView.getTag();
		}

		CrOrgTrademarkBean bean = objects.get(position);

		//商标名称
		holder.tvName.setText(bean.getSbmc());
		//注册号
		holder.tvRegNum.setText(bean.getZch());
		//类别
		holder.tvClass.setText(bean.getFlh());
		//申请人
		holder.tvApplicant.setText(bean.getSqrm());
		//注册时间
		holder.tvDate.setText(bean.getZcsj());
		return convertView;
	}

	class Holder {
		TextView tvName,  //商标名称
				tvRegNum,  //注册号
				tvClass,  //类别
				tvApplicant,  //申请人
				tvDate;  //注册时间
	}

}
