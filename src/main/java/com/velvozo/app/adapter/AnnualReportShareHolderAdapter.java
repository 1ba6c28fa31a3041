/*
 * Renders one shareholder per row of an annual report: the name plus two inner rows, one for the
 * subscribed contribution and one for the paid-in contribution. getView caches the name view and
 * the inner container in a Holder, clears the container, then calls setItems twice; setItems
 * inflates an inner row with the shared li inflater and appends it.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgReportShareholderBean;

import java.util.List;

public class AnnualReportShareHolderAdapter extends
        RefreshAbleAdapter<CrOrgReportShareholderBean> {
    /**
     * Assigned when getView creates a new row; setItems relies on it having been set by such a
     * call.
     */
    private LayoutInflater li;

    public AnnualReportShareHolderAdapter(Context context,
            List<CrOrgReportShareholderBean> objects) {
        super(context, R.layout.item_annual_report_share_holder, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        if (convertView == null) {
            holder = new Holder();
            li = LayoutInflater.from(context);
            convertView = li.inflate(resourceId, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.layoutItems = (ViewGroup) convertView
                    .findViewById(R.id.layout_invest_items);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        CrOrgReportShareholderBean bean = objects.get(position);
        holder.tvName.setText(bean.getGd());
        // Cleared first because a recycled row still holds the two inner rows of its previous
        // shareholder; without this they would pile up on each bind.
        holder.layoutItems.removeAllViews();
        // The resource is split on commas and indices 1 to 3 are read, so it must contain at least
        // four comma-separated parts.
        String[] strings = context.getResources()
                .getString(R.string.txt_common_investor).split(",");
        String subscribe = strings[1];
        String unit = strings[2];
        String paidIn = strings[3];
        String tips = context.getResources().getString(
                R.string.txt_subscribe_not_publicity);
        setItems(holder.layoutItems, bean.getRjczrq(), bean.getRjcze(),
                bean.getRjczfs(), subscribe, unit, tips);
        tips = context.getResources().getString(
                R.string.txt_paid_in_not_publicity);
        setItems(holder.layoutItems, bean.getSjczrq(), bean.getSjcze(),
                bean.getSjczfs(), paidIn, unit, tips);
        return convertView;
    }

    /**
     * Date shows time, or the no-exact-time text when time is empty. Value shows str when sum and
     * type are both empty; otherwise typeName + sum + unit + a full-width comma when sum is
     * present, then type. Example: "A", "10", "U", "cash" gives "A10U，cash"; empty type gives
     * "A10U，".
     */
    private void setItems(ViewGroup itemView, String time, String sum,
            String type, String typeName, String unit, String str) {
        View view = li.inflate(R.layout.item_investor_financial, null);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
        TextView tvValue = (TextView) view.findViewById(R.id.tv_detail);
        if (TextUtil.isEmpty(time)) {
            tvDate.setText(context.getResources().getString(
                    R.string.txt_no_exact_time));
        } else {
            tvDate.setText(time);
        }
        if (TextUtil.isEmpty(sum) && TextUtil.isEmpty(type)) {
            tvValue.setText(str);
        } else {
            String value = "";
            if (!TextUtil.isEmpty(sum)) {
                value = typeName + sum + unit + "，";
            }
            if (!TextUtil.isEmpty(type)) {
                value = value + type;
            }
            tvValue.setText(value);
        }
        itemView.addView(view);
    }

    class Holder {
        TextView tvName;
        ViewGroup layoutItems;
    }
}
