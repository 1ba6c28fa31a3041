/*
 * Lists messages with title, content and send time, and shows an unread marker for messages whose
 * status is the string "0". Views are cached in a Holder on the row tag the first time a row is
 * inflated.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.aframework.utils.DateUtil;
import com.velvozo.app.R;
import com.velvozo.app.bean.MsgInfoBean;

import java.util.List;

/**
 * 消息列表：标题、内容、发送时间，未读（xxzt 为 "0"）的标出
 */
public class NotificationAdapter extends RefreshAbleAdapter<MsgInfoBean> {

	public NotificationAdapter(Context context, List<MsgInfoBean> objects) {
		super(context, R.layout.item_notification, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(resourceId, null);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tvUnread = convertView.findViewById(R.id.tv_unread);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		MsgInfoBean bean = objects.get(position);
		holder.tvTitle.setText(bean.getXxbt());
		holder.tvContent.setText(bean.getXxnr());
		// The date and the time come from two DateUtil calls joined by a space, and both calls
		// receive the same send time.
		holder.tvDate.setText(DateUtil.getDateString(bean.getFssj()) + " " + DateUtil.getShortTime(bean.getFssj()));
		// Calling equals on the literal keeps a null status from throwing. Null or any value other
		// than "0" hides the marker, and GONE also frees the marker's space.
		holder.tvUnread.setVisibility("0".equals(bean.getXxzt()) ? View.VISIBLE : View.GONE);
		return convertView;
	}

	class Holder {
		TextView tvTitle, //标题
				tvContent, //内容
				tvDate; //发送时间
		View tvUnread; //未读标记
	}
}
