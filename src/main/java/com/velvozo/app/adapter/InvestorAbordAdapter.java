/*
 * Renders outbound investment rows. Each row shows a company name, a status label coloured by
 * matching its text against red and green keyword arrays, and a FlowLayout of tag views for legal
 * representative, founding date and registered capital. getView clears the tag group before adding
 * to it, so a recycled row does not keep an earlier record's tags. setFeatures inflates one tag
 * per non-empty value, and setStatusBg chooses the status colours. A single inflater made in the
 * constructor serves both rows and tags.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.aframework.utils.TextUtil;
import com.zalrivo.aframework.view.flowlayout.FlowLayout;
import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.OrgOutboundInvestmentBean;

import java.util.List;

/**
 * 对外投资适配器
 */
public class InvestorAbordAdapter extends RefreshAbleAdapter<OrgOutboundInvestmentBean> {

	/**
	 * Created once and shared by getView and setFeatures.
	 */
	private LayoutInflater li;

	public InvestorAbordAdapter(Context context, List<OrgOutboundInvestmentBean> objects) {
		super(context, R.layout.item_investor_abord, objects);
		li = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = li.inflate(resourceId, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
			holder.layoutFeatures = (FlowLayout) convertView.findViewById(R.id.layout_features);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		OrgOutboundInvestmentBean bean = objects.get(position);
		//企业名称
		holder.tvName.setText(bean.getZwmc());
		// The name label is forced to wrap content on both axes every bind, so its size follows
		// the current name.
		ViewGroup.LayoutParams lp = holder.tvName.getLayoutParams();
		lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		holder.tvName.setLayoutParams(lp);
		//企业状态
		if (TextUtil.isEmpty(bean.getQyzt())) {
			// When the status is empty the label is only hidden. Its colours are set only in the
			// visible branch.
			holder.tvStatus.setVisibility(View.GONE);
		}else{
			holder.tvStatus.setText(bean.getQyzt());
			//处理状态背景
			holder.tvStatus.setVisibility(View.VISIBLE);
			setStatusBg(bean.getQyzt(), holder.tvStatus);
		}
		//清空标签组
		holder.layoutFeatures.removeAllViews();

		//标签后缀
		String[] suffix = context.getResources().getString(R.string.txt_investor_abord_tip).split(",");
		//法定代表
		setFeatures(holder.layoutFeatures, bean.getFr(), "");
		//成立时间
		setFeatures(holder.layoutFeatures, bean.getClsj(), suffix[0]);
		//注册资本
		if (!TextUtil.isEmpty(bean.getZczb())) {
			// Registered capital is cut at the first dot, dropping any fractional part, then
			// suffix[1] is appended. For example, "1000.50" becomes "1000". With no dot, end is
			// the full length and the whole value is kept. The txt_investor_abord_tip string must
			// split into at least two comma-separated parts, or the suffix indexing throws.
			int end = bean.getZczb().indexOf(".");
			if (end < 0) end = bean.getZczb().length();
			setFeatures(holder.layoutFeatures, bean.getZczb().substring(0, end), suffix[1]);
		}

		return convertView;
	}

	/**
	 * 设置风险栏位标签信息
	 * @param flView 标签布局
	 * @param value 标签值
	 * @param suffix 后缀
	 */
	public void setFeatures(FlowLayout flView, String value, String suffix){
		// An empty value adds nothing, so a missing field leaves no empty tag in the group.
		if (!TextUtil.isEmpty(value)) {
			// A fresh tag view is inflated on every call, which is why getView clears the group
			// first.
			View view = li.inflate(R.layout.textview_grey_radio, null);
			TextView tvFeature = (TextView) view.findViewById(R.id.tv_feature);
			tvFeature.setText(value + suffix);
			flView.addView(view);
		}
	}

	/**
	 * Red keywords are checked first and win over green. Matching uses indexOf, so a keyword
	 * anywhere inside the status counts. A status containing both a red and a green keyword gets
	 * the red background.
	 */
	private void setStatusBg(String value, TextView view){
		//根据已有标签数据进行区分
		String[] statusRed = context.getResources().getStringArray(R.array.comp_red_status);
		String[] statusGreen = context.getResources().getStringArray(R.array.comp_green_status);
		// Tracks whether any keyword matched. It gates the green pass and the grey fallback.
		boolean isSeted = false;
		//按文本进行风险色彩区分
		view.setTextColor(context.getResources().getColor(R.color.txt_white));
		// The loop does not stop at the first match. Later matches set the same red background
		// again.
		for(int i=0; i < statusRed.length; i++){
			if (value.indexOf(statusRed[i]) > -1){
				view.setBackgroundResource(R.drawable.txtv_red_bg);
				isSeted = true;
			}
		}
		if (!isSeted) {
			for(int i=0; i < statusGreen.length; i++){
				if (value.indexOf(statusGreen[i]) > -1){
					view.setBackgroundResource(R.drawable.txtv_green_bg);
					isSeted = true;
				}
			}
		}
		// Nothing matched, so grey text on the grey background marks a status outside both lists.
		if (!isSeted) {
			view.setTextColor(context.getResources().getColor(R.color.txt_grey));
			view.setBackgroundResource(R.drawable.txtv_grey_radio_bg_2);
		}
	}

	class Holder {
		FlowLayout layoutFeatures;
		TextView tvName, tvStatus;
	}
}
