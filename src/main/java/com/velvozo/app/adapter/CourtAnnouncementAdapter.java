/*
 * Shows court announcements in item_court_announcement rows, with one Holder per inflated row kept
 * in its tag. Court, time, type and party are written on every bind with no empty checks, so a
 * recycled row always has each label overwritten by the current record.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgLegalNoticeBean;

import java.util.List;

/**
 * 法院公告适配器
 */
public class CourtAnnouncementAdapter extends RefreshAbleAdapter<CrOrgLegalNoticeBean> {

	public CourtAnnouncementAdapter(Context context, List<CrOrgLegalNoticeBean> objects) {
		super(context, R.layout.item_court_announcement, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			LayoutInflater li = LayoutInflater.from(context);
			// A null parent means the list sets the row's layout parameters when it attaches it.
			convertView = li.inflate(resourceId, null);
			holder.tvCourtName = (TextView) convertView.findViewById(R.id.tv_court_name);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tvType = (TextView) convertView.findViewById(R.id.tv_announcement_type);
			holder.tvLitigent = (TextView) convertView.findViewById(R.id.tv_litigent);
			// Recycled rows read this holder back instead of calling findViewById again.
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		CrOrgLegalNoticeBean bean = objects.get(position);

		//法院名称
		holder.tvCourtName.setText(bean.getFy());
		// The court name label is reset to wrap content in both directions each time, so its size
		// tracks the text just set.
		ViewGroup.LayoutParams lp = holder.tvCourtName.getLayoutParams();
		lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		holder.tvCourtName.setLayoutParams(lp);
		//公告时间
		holder.tvDate.setText(bean.getGgsj());
		//公告类型
		holder.tvType.setText(bean.getGglx());
		//当事人
		holder.tvLitigent.setText(bean.getBg());
		return convertView;
	}

	class Holder {
		TextView tvCourtName,  //法院名称
				tvDate,  //公告时间
				tvType,  //公告类型
				tvLitigent;  //当事人
				
	}

}
