/*
 * Lists a company's key personnel, each row holding a name and a position. A row is inflated only
 * when the list offers none to recycle. Its two text views are then cached in a Holder on the
 * row's tag and reused on later binds.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgManagerBean;

import java.util.List;

/**
 * 主要人员：姓名和职位
 */
public class CompInfoManagerAdapter extends RefreshAbleAdapter<CrOrgManagerBean> {

    public CompInfoManagerAdapter(Context context, List<CrOrgManagerBean> objects) {
        super(context, R.layout.item_main_person, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(resourceId, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvPosition = (TextView) convertView.findViewById(R.id.tv_position);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The bean at this position supplies both texts, and every bind overwrites them, so
        // recycled rows carry nothing over.
        CrOrgManagerBean bean = objects.get(position);
        holder.tvName.setText(bean.getXm());
        holder.tvPosition.setText(bean.getZw());
        return convertView;
    }

    class Holder {
        TextView tvName;
        TextView tvPosition;
    }
}
