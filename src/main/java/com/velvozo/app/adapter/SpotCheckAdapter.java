/*
 * Lists spot checks and inspections, each row showing the implementing authority, check type, date
 * and result. Rows follow the holder pattern: a new row is inflated and its four text views cached
 * on its tag only when none can be recycled. Every bind rewrites all four fields from the bean at
 * that position.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgInspectionBean;

import java.util.List;

/**
 * 抽查检查信息：实施机关、类型、日期和结果
 */
public class SpotCheckAdapter extends RefreshAbleAdapter<CrOrgInspectionBean> {

    public SpotCheckAdapter(Context context, List<CrOrgInspectionBean> objects) {
        super(context, R.layout.item_spot_check, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(resourceId, null);
            holder.tvAuthority = (TextView) convertView.findViewById(R.id.tv_authority);
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvResult = (TextView) convertView.findViewById(R.id.tv_result);
            convertView.setTag(holder);
        } else {
            // The tag was set when this row was first inflated, so reading it back avoids four
            // findViewById calls per bind.
            holder = (Holder) convertView.getTag();
        }
        CrOrgInspectionBean bean = objects.get(position);
        holder.tvAuthority.setText(bean.getSsjg());
        holder.tvType.setText(bean.getLx());
        holder.tvDate.setText(bean.getRq());
        holder.tvResult.setText(bean.getJg());
        return convertView;
    }

    class Holder {
        TextView tvAuthority;
        TextView tvType;
        TextView tvDate;
        TextView tvResult;
    }
}
