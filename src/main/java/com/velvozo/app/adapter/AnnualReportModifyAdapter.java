/*
 * Shows annual-report change records, one row per bean, with the date, the changed item and the
 * values before and after. Rows follow the holder pattern: the four text views are looked up once
 * when a row is first inflated and reused when the list recycles that row.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgReportmodifyBean;

import java.util.List;

/**
 * 年报修改记录：修改日期、修改事项、修改前和修改后
 */
public class AnnualReportModifyAdapter extends
        RefreshAbleAdapter<CrOrgReportmodifyBean> {

    public AnnualReportModifyAdapter(Context context,
            List<CrOrgReportmodifyBean> objects) {
        super(context, R.layout.item_change_record, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // views are cached on its tag. Otherwise the tag set on that earlier pass is read back.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(resourceId, null);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvItem = (TextView) convertView.findViewById(R.id.tv_change_type);
            holder.tvBefore = (TextView) convertView.findViewById(R.id.tv_change_old);
            holder.tvAfter = (TextView) convertView.findViewById(R.id.tv_change_new);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        CrOrgReportmodifyBean bean = objects.get(position);
        holder.tvDate.setText(bean.getXgrq());
        holder.tvItem.setText(bean.getXgsx());
        holder.tvBefore.setText(bean.getXgq());
        holder.tvAfter.setText(bean.getXgh());
        return convertView;
    }

    class Holder {
        TextView tvDate;
        TextView tvItem;
        TextView tvBefore;
        TextView tvAfter;
    }
}
