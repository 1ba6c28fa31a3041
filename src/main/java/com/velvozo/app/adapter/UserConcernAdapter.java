/*
 * Lists the companies a user follows, each row showing name, status, legal representative and
 * founding date. Text views are cached in a Holder on the row tag at first inflation. The last two
 * fields are prefixed with a label string looked up through getIString.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.user.UserConcernBean;

import java.util.List;

/**
 * 关注的企业：名称、状态、法定代表人、成立日期
 */
public class UserConcernAdapter extends RefreshAbleAdapter<UserConcernBean> {

	public UserConcernAdapter(Context context, List<UserConcernBean> objects) {
		super(context, R.layout.item_concern, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(resourceId, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
			holder.tvLegalPerson = (TextView) convertView.findViewById(R.id.tv_legal_person);
			holder.tvFoundDate = (TextView) convertView.findViewById(R.id.tv_found_date);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		UserConcernBean bean = objects.get(position);
		holder.tvName.setText(bean.getMc());
		holder.tvStatus.setText(bean.getQyzt());
		// The label and the value are joined with +, so a null value shows as the text null after
		// the label.
		holder.tvLegalPerson.setText(getIString(R.string.txt_legal_person) + bean.getFr());
		holder.tvFoundDate.setText(getIString(R.string.txt_found_date) + bean.getClsj());
		return convertView;
	}

	class Holder {
		TextView tvName, //企业名称
				tvStatus, //企业状态
				tvLegalPerson, //法定代表人
				tvFoundDate; //成立日期
	}
}
