/*
 * Lists a company's shareholders after a header row showing a total count. Position 0 draws the
 * header from the constructor's count; every other position reads the Shareholder at that index,
 * shows its name and type, and rebuilds a container with at most two inner rows, the first
 * subscribed and first paid-in entry, each added by setItems. Header and item rows use separate
 * holder classes and view types, and li is shared with setItems.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgShareholderContributionBean;
import com.velvozo.app.bean.compinfo.CrOrgShareholderSubscribedBean;
import com.velvozo.app.bean.compinfo.CrShareholdersInfo;
import com.velvozo.app.bean.compinfo.Shareholder;

import java.util.List;

public class CompInvestorAdapter extends RefreshAbleAdapter<Shareholder> {
    /**
     * The total shown in the header; it comes from the caller and is independent of the list size.
     */
    private int count;
    /**
     * Set whenever getView inflates a new row of either type; setItems uses it, so such a call
     * must have happened first.
     */
    private LayoutInflater li;

    public CompInvestorAdapter(Context context, List<Shareholder> objects,
            int count) {
        super(context, R.layout.item_comp_investor, objects);
        this.count = count;
    }

    // Position 0 is the count header, the rest are list items
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * The two types keep header and item rows in separate recycle pools, so the tag cast in each
     * branch matches the holder class that branch created.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        HeaderHolder headerHolder;
        switch (position) {
        case 0:
            if (convertView == null) {
                headerHolder = new HeaderHolder();
                li = LayoutInflater.from(context);
                convertView = li.inflate(R.layout.common_search_count, null);
                headerHolder.tvCount = (TextView) convertView
                        .findViewById(R.id.tv_count);
                convertView.setTag(headerHolder);
            } else {
                headerHolder = (HeaderHolder) convertView.getTag();
            }
            String messge = getIString(R.string.txt_string_sum) + count + getIString(R.string.txt_comp_investor_count);
            // The styled range is index 1 to digit count plus 1; for count 7 that is 1 to 2, a
            // single character.
            int end = String.valueOf(count).length()+1;
            setMultiStyleValue(messge, 1, end, R.color.txt_blue, headerHolder.tvCount);
            break;

        default:
            if (convertView == null) {
                holder = new Holder();
                li = LayoutInflater.from(context);
                convertView = li.inflate(R.layout.item_comp_investor, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
                holder.layoutFinancial = (ViewGroup) convertView
                        .findViewById(R.id.layout_financials);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            CrShareholdersInfo holdersInfo = objects.get(position).getShareholder();
            holder.tvName.setText(holdersInfo.getGdmc());
            // Split on commas, indices 0 to 3 are read as type, subscribed label, unit and paid-in
            // label, so the resource needs at least four parts; the type label is the fallback
            // when the shareholder's type name is empty.
            String[] strings = context.getResources()
                    .getString(R.string.txt_common_investor).split(",");
            String type = strings[0];
            String subscribe = strings[1];
            String unit = strings[2];
            String paidIn = strings[3];
            if (TextUtil.isEmpty(holdersInfo.getGdlxmc())) {
                holder.tvType.setText(type);
            } else {
                holder.tvType.setText(holdersInfo.getGdlxmc());
            }
            // Cleared because a recycled row still carries the inner rows of the previous
            // shareholder.
            holder.layoutFinancial.removeAllViews();
            String str;
            // A null or empty list adds no inner row; when entries exist only the one at index 0
            // is shown.
            if (holdersInfo.getCrOrgSubscribedBeans() != null
                    && holdersInfo.getCrOrgSubscribedBeans().size() > 0) {
                CrOrgShareholderSubscribedBean bean = holdersInfo
                        .getCrOrgSubscribedBeans().get(0);
                str = context.getResources().getString(
                        R.string.txt_subscribe_not_publicity);
                setItems(bean.getRjczrq(), bean.getRjcze(), bean.getRjczfs(),
                        subscribe, unit, holder.layoutFinancial, str);
            }
            if (holdersInfo.getCrOrgContributionBeans() != null
                    && holdersInfo.getCrOrgContributionBeans().size() > 0) {
                CrOrgShareholderContributionBean bean = holdersInfo
                        .getCrOrgContributionBeans().get(0);
                str = context.getResources().getString(
                        R.string.txt_paid_in_not_publicity);
                setItems(bean.getSjczrq(), bean.getSjcze(), bean.getSjczfs(),
                        paidIn, unit, holder.layoutFinancial, str);
            }
            break;
        }

        return convertView;
    }

    /**
     * Date shows time, or the no-exact-time text when empty. If amount and detail are both empty
     * the detail view shows str; otherwise typeName, amount, unit and a full-width comma when
     * amount is present, then detail, so "A", "5", "U", "cash" gives "A5U，cash". The row is
     * appended to views.
     */
    public void setItems(String time, String amount, String detail,
            String typeName, String unit, ViewGroup views, String str) {
        View view = li.inflate(R.layout.item_investor_financial, null);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
        TextView tvDetail = (TextView) view.findViewById(R.id.tv_detail);
        if (TextUtil.isEmpty(time)) {
            tvDate.setText(R.string.txt_no_exact_time);
        } else {
            tvDate.setText(time);
        }
        if (TextUtil.isEmpty(amount) && TextUtil.isEmpty(detail)) {
            tvDetail.setText(str);
        } else {
            String message = "";
            if (!TextUtil.isEmpty(amount)) {
                message = typeName + amount + unit + "，";
            }
            if (!TextUtil.isEmpty(detail)) {
                message += detail;
            }
            tvDetail.setText(message);
        }
        views.addView(view);
    }

    class Holder {
        TextView tvName;
        TextView tvType;
        ViewGroup layoutFinancial;
    }

    class HeaderHolder {

        TextView tvCount;
    }
}
