/*
 * Shows operating-anomaly records, one row each, with a reason and date, a removal reason and
 * removal date, and an authority. Each new row is inflated from the anomaly item layout and its
 * five views cached in a Holder tag; recycled rows reuse that Holder.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgBusinessAbnormityBean;

import java.util.List;

public class CompOperatingAnomaliesAdapter extends
        RefreshAbleAdapter<CrOrgBusinessAbnormityBean> {

    public CompOperatingAnomaliesAdapter(Context context,
            List<CrOrgBusinessAbnormityBean> objects) {
        super(context, R.layout.item_operating_anomalies, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        if (convertView == null) {
            holder = new Holder();
            // Inflates the same layout passed to the superclass, named directly instead of through
            // resourceId.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_operating_anomalies, null);
            holder.tvReason = (TextView) convertView
                    .findViewById(R.id.tv_reason);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvRemoveReason = (TextView) convertView
                    .findViewById(R.id.tv_remove_reason);
            holder.tvRemoveDate = (TextView) convertView
                    .findViewById(R.id.tv_remove_date);
            holder.tvAuthority = (TextView) convertView
                    .findViewById(R.id.tv_authority);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // All five views are rewritten on every bind, so a recycled row keeps no text from the
        // record it showed before.
        CrOrgBusinessAbnormityBean bean = objects.get(position);
        holder.tvReason.setText(bean.getLryy());
        holder.tvDate.setText(bean.getLrrq());
        holder.tvRemoveReason.setText(bean.getYcyy());
        holder.tvRemoveDate.setText(bean.getYcrq());
        holder.tvAuthority.setText(bean.getJdjg());
        return convertView;
    }

    class Holder {
        TextView tvReason;
        TextView tvDate;
        TextView tvRemoveReason;
        TextView tvRemoveDate;
        TextView tvAuthority;
    }
}
