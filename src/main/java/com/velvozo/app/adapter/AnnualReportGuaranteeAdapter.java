/*
 * Binds each guarantee record of an annual report to one list row built from the guarantee item
 * layout. getView inflates a row once, caches its eight text views in a Holder stored as the
 * view's tag, and on every call copies the record at the same position into those views.
 */
package com.velvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgReportGuaranteeBean;

import java.util.List;

public class AnnualReportGuaranteeAdapter extends
        RefreshAbleAdapter<CrOrgReportGuaranteeBean> {

    public AnnualReportGuaranteeAdapter(Context context,
            List<CrOrgReportGuaranteeBean> objects) {
        super(context, R.layout.item_annual_report_guarantee, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The Holder lets a recycled row skip the eight findViewById lookups; it must be set as
        // the tag before the row is returned, because the else branch casts the tag back.
        Holder holder;

        if (convertView == null) {
            holder = new Holder();
            LayoutInflater li = LayoutInflater.from(context);
            convertView = li.inflate(resourceId, null);
            holder.tvCreditor = (TextView) convertView
                    .findViewById(R.id.tv_creditor);
            holder.tvDebtor = (TextView) convertView
                    .findViewById(R.id.tv_debtor);
            holder.tvDebtRight = (TextView) convertView
                    .findViewById(R.id.tv_debt_right);
            holder.tvAmmount = (TextView) convertView
                    .findViewById(R.id.tv_amount);
            holder.tvRepaymentPeriod = (TextView) convertView
                    .findViewById(R.id.tv_repayment_period);
            holder.tvPerid = (TextView) convertView.findViewById(R.id.tv_period);
            holder.tvWay = (TextView) convertView.findViewById(R.id.tv_way);
            holder.tvScope = (TextView) convertView.findViewById(R.id.tv_scope);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Each of the eight views is overwritten on every bind, so a recycled row shows nothing
        // left over from the record it showed before.
        CrOrgReportGuaranteeBean bean = objects.get(position);
        holder.tvCreditor.setText(bean.getZqr());
        holder.tvDebtor.setText(bean.getZwr());
        holder.tvDebtRight.setText(bean.getZzqzl());
        holder.tvAmmount.setText(bean.getZzqse());
        holder.tvRepaymentPeriod.setText(bean.getZwqx());
        holder.tvPerid.setText(bean.getBzqj());
        holder.tvWay.setText(bean.getDbfs());
        holder.tvScope.setText(bean.getDbfw());

        return convertView;
    }

    /**
     * Holds view references only; it owns no data and is tied to one row view through that view's
     * tag.
     */
    class Holder {
        TextView tvCreditor;
        TextView tvDebtor;
        TextView tvDebtRight;
        TextView tvAmmount;
        TextView tvRepaymentPeriod;
        TextView tvPerid;
        TextView tvWay;
        TextView tvScope;
    }
}
