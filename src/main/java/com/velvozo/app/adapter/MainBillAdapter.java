/*
 * Binds order rows from OrderInfoBean to item_bill. Label prefixes come from the comma-separated
 * txt_common_bill string, split on every bind. Indices 0, 1 and 3 prefix number, type and status
 * through setValue; 2 prefixes the date; 4 prefixes the amount; 5 is the title handed to
 * WebViewActivity. That string needs at least six parts. The operation label is shown and
 * clickable only when the order carries a bgdz link.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.aframework.utils.DateUtil;
import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.R;
import com.velvozo.app.activity.WebViewActivity;
import com.velvozo.app.bean.OrderInfoBean;

import java.util.List;

public class MainBillAdapter extends RefreshAbleAdapter<OrderInfoBean> {

	public MainBillAdapter(Context context, List<OrderInfoBean> objects) {
		super(context, R.layout.item_bill, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			LayoutInflater li = LayoutInflater.from(context);
			convertView = li.inflate(resourceId, null);
			holder.tvDate = (TextView)convertView.findViewById(R.id.tv_date);
			holder.tvTitle = (TextView)convertView.findViewById(R.id.tv_title);
			holder.tvType = (TextView)convertView.findViewById(R.id.tv_bill_type);
			holder.tvBillId = (TextView)convertView.findViewById(R.id.tv_bill_id);
			holder.tvAmount = (TextView)convertView.findViewById(R.id.tv_amount);
			holder.tvStatus = (TextView)convertView.findViewById(R.id.tv_status);
			holder.tvOperate = (TextView)convertView.findViewById(R.id.tv_operation);
			convertView.setTag(holder);
		} else {
			holder = (Holder)convertView.getTag();
		}

		//获取标签拼接后缀
		final String[] bill = context.getResources().getString(R.string.txt_common_bill).split(",");

		// Declared final because the click listener below captures it along with the prefix array.
		final OrderInfoBean bean = objects.get(position);
		//下单日期
		if (bean.getDdsj() != null) {
			holder.tvDate.setVisibility(View.VISIBLE);
			// The date label is the prefix, then DateUtil's date string, a space and the short
			// time, all from the same Ddsj value.
			holder.tvDate.setText(bill[2] + DateUtil.getDateString(bean.getDdsj()) + " " + DateUtil.getShortTime(bean.getDdsj()));
		}else{
			holder.tvDate.setVisibility(View.GONE);
		}
		//操作按钮
		if (!TextUtil.isEmpty(bean.getBgdz())) {
			holder.tvOperate.setVisibility(View.VISIBLE);
			// A new listener is set on each bind, so a recycled row opens the link of the record
			// it now shows.
			holder.tvOperate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//直接弹出浏览器
					Intent intent = new Intent(context, WebViewActivity.class);
					// The extras are passed under the keys exactly as spelled here. The receiving
					// activity must read the same keys.
					intent.putExtra("tilte", bill[5]);
					intent.putExtra("url", bean.getBgdz());
					context.startActivity(intent);
				}
			});
		}else{
			holder.tvOperate.setVisibility(View.GONE);
		}
		//产品名称
		holder.tvTitle.setText(bean.getDdmc());
		//订单编号
		setValue(bill[0], bean.getDdh(), holder.tvBillId);
		//订单类型
		setValue(bill[1], bean.getDdlxms(), holder.tvType);
		//处理状态
		setValue(bill[3], bean.getDdztms(), holder.tvStatus);
		//订单金额
		holder.tvAmount.setText(bill[4] + bean.getDdjg());
		return convertView;
	}


	/**
	 * 设置文本框的值
	 * @param tips			标签值
	 * @param value			实际值
	 */
	public void setValue(String tips, String value, TextView view){
		// An empty value still overwrites the label with the prefix alone. For example, prefix
		// "No." and a null value give "No.", so no stale text survives row reuse.
		if (!TextUtil.isEmpty(value)) {
			view.setText(tips + value);
		}else{
			view.setText(tips);
		}
	}


	class Holder {
		TextView tvTitle,  //工商查询
				 tvBillId,	//服务单号
				 tvDate, //下单日期
				 tvType, //私募管理人查询
				 tvAmount, //¥16500
				 tvStatus, //待处理
				 tvOperate; //操作
	}

}
