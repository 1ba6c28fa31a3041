/*
 * Lists quick-search company results in item_search rows, showing a name and a brand field per
 * result, with a Holder kept in each row's tag. Names may arrive wrapped in <em> markers, which
 * getView strips before display.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.R;
import com.velvozo.app.bean.QuickSearchOrgInfoBean;

import java.util.List;

/**
 * 工商信息
 * 
 */
public class QuickSearchAdapter extends RefreshAbleAdapter<QuickSearchOrgInfoBean> {

	public QuickSearchAdapter(Context context, List<QuickSearchOrgInfoBean> objects) {
		super(context, R.layout.item_search, objects);
	}

	/**
	 * Fields are written only when non-empty; a reused row's texts are cleared first.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			LayoutInflater li = LayoutInflater.from(context);
			convertView = li.inflate(resourceId, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvPpzd = (TextView) convertView.findViewById(R.id.tv_ppzd);
			// Kept on the row so recycled views reuse these two labels.
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		QuickSearchOrgInfoBean bean = objects.get(position);

		//企业名称
		holder.tvName.setText(null);
		// replaceAll takes a regex alternation that removes both "<em>" and "</em>". For example,
		// "A<em>B</em>C" becomes "ABC", and any other markup stays as it is.
		if (!TextUtil.isEmpty(bean.getMc())) {
			//过滤掉包括的em标签
			String name = bean.getMc().replaceAll("<em>|</em>", "");
			holder.tvName.setText(name);
		}
		//品牌字段信息
		holder.tvPpzd.setText(null);
		// The brand field is shown as received, without the <em> stripping applied to the name.
		if (!TextUtil.isEmpty(bean.getPpzd())) {
			holder.tvPpzd.setText(bean.getPpzd());
		}

		return convertView;
	}

	class Holder {
		TextView tvName,  //名称
				tvPpzd; //品牌字段
	}
}
