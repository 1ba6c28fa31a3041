/*
 * Fills website-registration rows of item_website_info from CrOrgWebsiteBean items, reusing
 * inflated rows through a Holder kept in the view tag. On every bind, name, address, license
 * number and registrant are written directly, and the date label is hidden when the registration
 * time is empty.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgWebsiteBean;

import java.util.List;

/**
 * 网站备案信息适配器
 */
public class CompWebSiteInfoAdapter extends RefreshAbleAdapter<CrOrgWebsiteBean> {

	public CompWebSiteInfoAdapter(Context context, List<CrOrgWebsiteBean> objects) {
		super(context, R.layout.item_website_info, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			LayoutInflater li = LayoutInflater.from(context);
			// Inflated with a null parent, so the list supplies layout parameters when the row is
			// attached.
			convertView = li.inflate(resourceId, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tvWebAddress = (TextView) convertView.findViewById(R.id.tv_web_address);
			holder.tvLicense = (TextView) convertView.findViewById(R.id.tv_license);
			holder.tvRegPerson = (TextView) convertView.findViewById(R.id.tv_reg_person);
			// Stored so a recycled convertView reuses the looked-up labels instead of searching
			// again.
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		CrOrgWebsiteBean bean = objects.get(position);
		//网站名称
		holder.tvName.setText(bean.getWzmc());
		// The name label is forced to wrap content on both axes on every bind, so its size follows
		// the current text whatever the layout file declares.
		ViewGroup.LayoutParams lp = holder.tvName.getLayoutParams();
		lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		holder.tvName.setLayoutParams(lp);
		//注册时间
		if (TextUtil.isEmpty(bean.getZcsj())) {
			// Visibility is written in both branches, because a recycled row may still be hidden
			// from a record with no date.
			holder.tvDate.setVisibility(View.GONE);
		}else{
			holder.tvDate.setVisibility(View.VISIBLE);
			holder.tvDate.setText(bean.getZcsj());
		}
		//网站地址
		holder.tvWebAddress.setText(bean.getWz());
		//备案/许可证号
		holder.tvLicense.setText(bean.getBa());
		//注册主名
		holder.tvRegPerson.setText(bean.getZcrm());
		
		return convertView;
	}

	class Holder {
		TextView tvName, //网站名称
				tvDate,  //注册时间
				tvWebAddress, //网站地址
				tvLicense,  //备案/许可证号
				tvRegPerson;  //注册主名
	}
}
