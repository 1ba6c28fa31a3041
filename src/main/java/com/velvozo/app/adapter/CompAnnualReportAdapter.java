/*
 * Lists a company's annual reports, one row each, whose text is the record's getBsnd value
 * followed by a fixed annual-report suffix from the string resources. Rows reuse a Holder tag
 * holding the single text view.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgAnnualReportInfoBean;

import java.util.List;

public class CompAnnualReportAdapter extends
        RefreshAbleAdapter<CrOrgAnnualReportInfoBean> {

    public CompAnnualReportAdapter(Context context,
            List<CrOrgAnnualReportInfoBean> objects) {
        super(context, R.layout.item_annual_report, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        if (convertView == null) {
            holder = new Holder();
            LayoutInflater li = LayoutInflater.from(context);
            convertView = li.inflate(resourceId, null);
            holder.tvName = (TextView) convertView
                    .findViewById(R.id.tv_branch_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Reports are shown in reverse list order
        CrOrgAnnualReportInfoBean bean = objects.get(objects.size() - 1
                - position);
        // With the mapping above and a list of three, position 0 reads index 2 and position 2
        // reads index 0, so the last list element is drawn at the top.
        String report = context.getResources().getString(
                R.string.txt_annual_report);
        holder.tvName.setText(bean.getBsnd() + report);

        return convertView;
    }

    class Holder {
        TextView tvName;
    }
}
