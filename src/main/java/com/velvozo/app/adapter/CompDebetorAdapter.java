/*
 * Lists enforcement cases for a company behind a header row that shows a total count. The count
 * comes from the constructor rather than the list size, and the case-status labels are loaded once
 * from a string array. getView takes the header branch for position 0 and the case branch
 * otherwise, each with its own holder class stored as the row's tag.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgEnforceBean;

import java.util.List;

public class CompDebetorAdapter extends RefreshAbleAdapter<CrOrgEnforceBean> {
    /**
     * Loaded once at construction; only the first label is used, as the suffix that marks a case
     * row as selected.
     */
    private String[] caseStatus;
    /**
     * Supplied by the caller and shown in the header; it is not checked against the number of list
     * items.
     */
    private int count;

    public CompDebetorAdapter(Context context, List<CrOrgEnforceBean> objects,
            int count) {
        super(context, R.layout.item_comp_debetor, objects);
        caseStatus = context.getResources().getStringArray(R.array.case_status);
        this.count = count;
    }

    // Position 0 is the count header, the rest are list items
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * Two view types keep header and case rows in separate recycle pools, so a convertView
     * reaching either branch carries that branch's holder class and the cast holds.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (position) {
        case 0:
            HeaderHolder headerHolder;
            if (convertView == null) {
                headerHolder = new HeaderHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.common_search_count, null);
                headerHolder.tvCount = (TextView) convertView
                        .findViewById(R.id.tv_count);
                convertView.setTag(headerHolder);
            } else {
                headerHolder = (HeaderHolder) convertView.getTag();
            }
            // The styled range runs from index 1 to the digit count plus 1; with count 12 that is
            // 1 to 3, which covers exactly the two digits only when the sum prefix is one
            // character long.
            String messge = getIString(R.string.txt_string_sum) + count + getIString(R.string.txt_debetor_count);
            int end = String.valueOf(count).length() + 1;
            setMultiStyleValue(messge, 1, end, R.color.txt_blue,
                    headerHolder.tvCount);
            break;
        default:
            Holder holder;

            if (convertView == null) {
                holder = new Holder();
                LayoutInflater li = LayoutInflater.from(context);
                convertView = li.inflate(resourceId, null);
                holder.tvStatus = (TextView) convertView
                        .findViewById(R.id.tv_status);
                holder.tvDate = (TextView) convertView
                        .findViewById(R.id.tv_date);
                holder.tvCourt = (TextView) convertView
                        .findViewById(R.id.tv_court_name);
                holder.tvCaseNum = (TextView) convertView
                        .findViewById(R.id.tv_case_num);
                holder.tvExecutiveSubject = (TextView) convertView
                        .findViewById(R.id.tv_executive_subject);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // Case rows read objects at the same position, so the list item at index 0 is never
            // shown as a case.
            CrOrgEnforceBean bean = objects.get(position);
            holder.tvStatus.setText(bean.getAjzt());
            // Both branches set the selected state because a recycled row keeps the state left by
            // the case it showed before.
            if (bean.getAjzt().endsWith(caseStatus[0])) {
                holder.tvStatus.setSelected(true);
            } else {
                holder.tvStatus.setSelected(false);
            }
            holder.tvDate.setText(bean.getLasj());
            holder.tvCourt.setText(bean.getZxfy());
            holder.tvCaseNum.setText(bean.getAjbh());
            holder.tvExecutiveSubject.setText(bean.getSjje());
            break;
        }
        return convertView;
    }

    class HeaderHolder {
        TextView tvCount;
    }

    class Holder {
        TextView tvStatus;
        TextView tvDate;
        TextView tvCourt;
        TextView tvCaseNum;
        TextView tvExecutiveSubject;
    }
}
