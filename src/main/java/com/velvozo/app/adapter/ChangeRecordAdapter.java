/*
 * Lists registration change records, one per row, each showing a change date, the changed item and
 * its before and after values. Rows are inflated once and reused through a Holder tag, and every
 * bind rewrites all four text views from the record at that position.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgRegisterModifyBean;

import java.util.List;

public class ChangeRecordAdapter extends
        RefreshAbleAdapter<CrOrgRegisterModifyBean> {

    public ChangeRecordAdapter(Context context,
            List<CrOrgRegisterModifyBean> objects) {
        super(context, R.layout.item_change_record, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        if (convertView == null) {
            holder = new Holder();
            LayoutInflater li = LayoutInflater.from(context);
            convertView = li.inflate(resourceId, null);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvReason = (TextView) convertView
                    .findViewById(R.id.tv_change_type);
            holder.tvModifiedOld = (TextView) convertView
                    .findViewById(R.id.tv_change_old);
            holder.tvModifiedNew = (TextView) convertView
                    .findViewById(R.id.tv_change_new);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The position indexes the list directly, so row order follows list order and there is no
        // header row.
        CrOrgRegisterModifyBean bean = objects.get(position);
        holder.tvDate.setText(bean.getBgrq());
        holder.tvReason.setText(bean.getBgxm());
        holder.tvModifiedOld.setText(bean.getBgq());
        holder.tvModifiedNew.setText(bean.getBgh());
        return convertView;
    }

    /**
     * Field names differ from the view ids: tvReason holds the view with id tv_change_type, and
     * the two modified fields hold the old and new views.
     */
    class Holder {
        TextView tvDate;
        TextView tvReason;
        TextView tvModifiedOld;
        TextView tvModifiedNew;
    }
}
