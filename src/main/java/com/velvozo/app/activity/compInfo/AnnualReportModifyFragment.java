/*
 * Shows the modification-record part of an annual report as a list with a count header. It shares
 * the annual-report fragment cycle: one-time inflation of mainView and the header, and lazyLoad
 * gated on isPrepare and isVisible. lazyLoad requests "report_alteration", and the callback shows
 * the network-error layout, the no-content layout, or the count and rows.
 */
package com.velvozo.app.activity.compInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.adapter.AnnualReportModifyAdapter;
import com.velvozo.app.bean.compinfo.CrOrgReportmodifyBean;
import com.velvozo.app.bean.compinfo.OrgAnnualItemOut;
import com.velvozo.app.handler.OrgAnnualReportHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.widget.MListView;

import java.util.List;

/**
 *  企业年报---修改记录
 */
public class AnnualReportModifyFragment extends BaseFragment implements OrgAnnualReportHandler.UICallback {

    private Context mContext;

    private OrgAnnualReportHandler mHandler;

    private MListView listview;

    // 总数
    private TextView tvCount;
    private View layoutCount;


    // 没有数据布局
    private View layoutNoContent;
    // 网络错误布局
    private View layoutNetworkError;

    // ListView适配器
    private AnnualReportModifyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_annual_report_modify, container, false);
            // Inflated with no parent, so initView can attach it to the list as a header.
            layoutCount = inflater.inflate(R.layout.common_search_count, null);
            isPrepare = true;
            lazyLoad();
        }
        ViewGroup parent = (ViewGroup) mainView.getParent();
        if (parent != null) {
            parent.removeView(mainView);
        }

        return mainView;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepare || !isVisible) {
            return;
        }
        mContext = getActivity();
        // A new handler with this fragment as callback is created each time the load goes ahead.
        mHandler = new OrgAnnualReportHandler(mContext, this);
        initView(mainView);
        initEvent();

        Alert.showWaiting(mContext);
        // The section key picks the modification records. The answer is delivered to
        // onGetAnnualReportCompleted.
        mHandler.onGetAnnualReport("report_alteration");
    }

    private void initView(View mainView) {

        listview = (MListView) mainView.findViewById(R.id.listview);
        listview.setDivider(null);
        tvCount = (TextView) layoutCount.findViewById(R.id.tv_count);
        // The single-argument form leaves this count header selectable, unlike the guarantee and
        // investment lists.
        // lazyLoad runs this again after a failed or empty load, and the header goes in once.
        if (listview.getHeaderViewsCount() == 0) {
            listview.addHeaderView(layoutCount);
        }

        layoutNoContent = mainView.findViewById(R.id.layout_no_content);
        layoutNetworkError = mainView.findViewById(R.id.layout_network_error);
    }

    private void initEvent() {


    }

    @Override
    public void onGetAnnualReportCompleted(OrgAnnualItemOut result) {

        Alert.hideWaiting(mContext);

        // A null result is taken as a failed request and replaces the list with the error layout.
        if ( result == null ) {
            layoutNetworkError.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {

            layoutNetworkError.setVisibility(View.GONE);
            List<CrOrgReportmodifyBean> list = result.getReport_alteration();

            // An empty list hides the list and shows the no-content layout; isLoaded is left
            // unset.
            if (list.size() == 0) {
                layoutNoContent.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            } else {
                layoutNoContent.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);

                isLoaded = true;
                // The text is built as sum prefix, count and modification suffix, with the
                // non-numeric parts from string resources.
                String messge = getIString(R.string.txt_string_sum) + list.size() + getIString(R.string.txt_modified_count);
                // end equals the digit count plus one. For 105 records it is 3 + 1 = 4, giving
                // setMultiStyleValue the range 1 to 4.
                int end = String.valueOf(list.size()).length() + 1;
                setMultiStyleValue(messge, 1, end, tvCount);

                // The adapter is made only once. A later successful load changes the count text
                // but keeps the first adapter's list.
                if (adapter == null) {
                    adapter = new AnnualReportModifyAdapter(mContext, list);
                    listview.setAdapter(adapter);
                }
            }
        }
    }
}
