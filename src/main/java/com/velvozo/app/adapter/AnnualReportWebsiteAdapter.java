/*
 * Lists the websites or online shops declared in an annual report, each row showing name, type and
 * address. getView inflates a row only when the list has none to recycle, and keeps its three text
 * views in a Holder on the view tag.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgReportWebsiteBean;

import java.util.List;

/**
 * 年报网站或网店：名称、类型和网址
 */
public class AnnualReportWebsiteAdapter extends
        RefreshAbleAdapter<CrOrgReportWebsiteBean> {

    public AnnualReportWebsiteAdapter(Context context,
            List<CrOrgReportWebsiteBean> objects) {
        super(context, R.layout.item_annual_report_website, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(resourceId, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tvWebAddress = (TextView) convertView.findViewById(R.id.tv_web_address);
            convertView.setTag(holder);
        } else {
            // The cast assumes every recycled view was created by this adapter, since only those
            // carry a Holder tag.
            holder = (Holder) convertView.getTag();
        }
        // Each call rewrites all three fields, so no text from the row's previous bean survives
        // recycling.
        CrOrgReportWebsiteBean bean = objects.get(position);
        holder.tvName.setText(bean.getMc());
        holder.tvType.setText(bean.getLx());
        holder.tvWebAddress.setText(bean.getWz());
        return convertView;
    }

    class Holder {
        TextView tvName;
        TextView tvType;
        TextView tvWebAddress;
    }
}
