/*
 * Reuses the base-info row binding unchanged and only supplies a different layout, which must
 * still hold the tv_name and tv_value views.
 */
package com.velvozo.app.adapter;

import android.content.Context;

import com.velvozo.app.R;
import com.velvozo.app.bean.local.AnnualReportBaseInfoBean;

import java.util.List;

/**
 * 年报企业运营状况：名称和值成格显示，绑定方式同年报基本信息
 */
public class AnnualReportIndustryStatusAdapter extends AnnualReportBaseInfoAdapter {

    public AnnualReportIndustryStatusAdapter(Context context,
            List<AnnualReportBaseInfoBean> objects) {
        super(context, R.layout.item_annual_report_industry_status, objects);
    }
}
