/*
 * Shows one outbound investment per list row: the investee's name, and a registration-number line
 * built from a string resource prefix followed by the record's number.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.PublicOrgInvestmentBean;

import java.util.List;

public class AnnualReportInvestorAbortAdapter extends
        RefreshAbleAdapter<PublicOrgInvestmentBean> {

    public AnnualReportInvestorAbortAdapter(Context context,
            List<PublicOrgInvestmentBean> objects) {
        super(context, R.layout.item_annual_report_investor_abord, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its two views cached in a Holder tag; a recycled row reuses
        // the Holder it already carries.
        Holder holder;

        if (convertView == null) {
            holder = new Holder();
            LayoutInflater li = LayoutInflater.from(context);
            convertView = li.inflate(resourceId, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvLicense = (TextView) convertView
                    .findViewById(R.id.tv_license);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        PublicOrgInvestmentBean bean = objects.get(position);
        holder.tvName.setText(bean.getMc());
        // The prefix is read through the base adapter's getIString and concatenated directly with
        // no separator, so an empty number leaves only the prefix text.
        holder.tvLicense.setText(getIString(R.string.txt_registration_num)
                + bean.getZch());

        return convertView;
    }

    class Holder {
        TextView tvName;
        TextView tvLicense;
    }
}
