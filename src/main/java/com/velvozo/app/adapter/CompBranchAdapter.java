/*
 * Shows each branch unit of a company as a single row containing only its name, taken from the
 * record's getMc value. A Holder stored as the row's tag keeps the one text view, so recycled rows
 * skip the lookup.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgAdjunctiveUnitBean;

import java.util.List;

public class CompBranchAdapter extends
        RefreshAbleAdapter<CrOrgAdjunctiveUnitBean> {

    public CompBranchAdapter(Context context,
            List<CrOrgAdjunctiveUnitBean> objects) {
        super(context, R.layout.item_branch, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        if (convertView == null) {
            holder = new Holder();
            LayoutInflater li = LayoutInflater.from(context);
            convertView = li.inflate(resourceId, null);
            holder.tvBranchName = (TextView) convertView
                    .findViewById(R.id.tv_branch_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Position maps straight to the list index; the name is rewritten on every bind so a
        // recycled row never keeps a previous branch.
        CrOrgAdjunctiveUnitBean bean = objects.get(position);
        holder.tvBranchName.setText(bean.getMc());
        return convertView;
    }

    class Holder {
        TextView tvBranchName;
    }
}
