/*
 * Binds a list of name/value beans to the rows of an adapter view. Each row is inflated once from
 * the layout resource, its two text views are cached in a Holder stored as the view's tag, and
 * recycled rows reuse that Holder. A protected constructor lets subclasses swap in another layout
 * that keeps the same two view ids.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.local.AnnualReportBaseInfoBean;

import java.util.List;

/**
 * 年报基本信息：每行一个名称和它的值
 */
public class AnnualReportBaseInfoAdapter extends
        RefreshAbleAdapter<AnnualReportBaseInfoBean> {

    public AnnualReportBaseInfoAdapter(Context context,
            List<AnnualReportBaseInfoBean> objects) {
        this(context, R.layout.item_annual_report_base_info, objects);
    }

    /**
     * Subclasses pass their own layout here. It must contain tv_name and tv_value, or the Holder
     * fields stay null and the setText calls in getView throw.
     */
    protected AnnualReportBaseInfoAdapter(Context context, int resourceId,
            List<AnnualReportBaseInfoBean> objects) {
        super(context, resourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(resourceId, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvValue = (TextView) convertView.findViewById(R.id.tv_value);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        AnnualReportBaseInfoBean bean = objects.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvValue.setText(bean.getValue());
        return convertView;
    }

    class Holder {
        TextView tvName;
        TextView tvValue;
    }
}
