/*
 * Shows the outward-investment part of an annual report as a list inside a scroll container,
 * headed by a count line. As in the other annual-report fragments, the view and header are
 * inflated once and lazyLoad runs only when prepared and visible. lazyLoad requests
 * "enterprise_invest", and the callback hides the whole scroll container when the request fails or
 * returns nothing.
 */
package com.velvozo.app.activity.compInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.adapter.AnnualReportInvestorAbortAdapter;
import com.velvozo.app.bean.compinfo.OrgAnnualItemOut;
import com.velvozo.app.bean.compinfo.PublicOrgInvestmentBean;
import com.velvozo.app.handler.OrgAnnualReportHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.widget.MListView;

import java.util.List;

/**
 *  企业年报---对外投资
 */
public class AnnualReportInvestorAbordFragment extends BaseFragment implements OrgAnnualReportHandler.UICallback {

    private Context mContext;

    private OrgAnnualReportHandler mHandler;

    // 总数
    private TextView tvCount;
    /**
     * Count header, inflated on its own. tvCount is looked up inside it, not in mainView.
     */
    private View layoutCount;

    // 没有数据布局
    private View layoutNoContent;
    // 网络错误布局
    private View layoutNetworkError;
    // 内容布局
    private ScrollView scrollview;

    // 数据列表
    private MListView listview;

    // 对外投资的Adapter
    private AnnualReportInvestorAbortAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_annual_report_invertor_abord, container, false);
            layoutCount = inflater.inflate(R.layout.common_search_count, null);

            isPrepare = true;
            // The first load is tried as soon as the view exists. It goes ahead only if the
            // fragment is already visible.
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
        mHandler = new OrgAnnualReportHandler(mContext, this);
        initView(mainView);
        initEvent();

        Alert.showWaiting(mContext);
        // The result comes back through onGetAnnualReportCompleted, which hides the waiting dialog
        // shown just above.
        mHandler.onGetAnnualReport("enterprise_invest");
    }

    private void initView(View mainView) {

        listview = (MListView) mainView.findViewById(R.id.listview);
        tvCount = (TextView) layoutCount.findViewById(R.id.tv_count);
        // The count sits inside the list as a non-selectable header, so it scrolls with the rows.
        // lazyLoad runs this again after a failed or empty load, and the header goes in once.
        if (listview.getHeaderViewsCount() == 0) {
            listview.addHeaderView(layoutCount, null, false);
        }


        layoutNoContent = mainView.findViewById(R.id.layout_no_content);
        layoutNetworkError = mainView.findViewById(R.id.layout_network_error);
        scrollview = (ScrollView) mainView.findViewById(R.id.scrollview);

    }

    private void initEvent() {


    }

    @Override
    public void onGetAnnualReportCompleted(OrgAnnualItemOut result) {

        Alert.hideWaiting(mContext);

        // Error and empty states hide the scroll container, so the count header and the list
        // disappear together.
        if ( result == null ) {
            layoutNetworkError.setVisibility(View.VISIBLE);
            scrollview.setVisibility(View.GONE);
        } else {

            layoutNetworkError.setVisibility(View.GONE);
            List<PublicOrgInvestmentBean> list = result.getEnterprise_invest();

            // An empty list shows the no-content layout, and isLoaded stays unset.
            if (list.size() == 0) {
                layoutNoContent.setVisibility(View.VISIBLE);
                scrollview.setVisibility(View.GONE);
            } else {
                layoutNoContent.setVisibility(View.GONE);
                scrollview.setVisibility(View.VISIBLE);

                isLoaded = true;
                // The text is the sum prefix, the item count and the investment suffix from string
                // resources.
                String messge = getIString(R.string.txt_string_sum) + list.size() + getIString(R.string.txt_investor_abord_count);
                // end is one past the digit count. With 7 items it is 1 + 1 = 2, so
                // setMultiStyleValue gets the range 1 to 2.
                int end = String.valueOf(list.size()).length() + 1;
                setMultiStyleValue(messge, 1, end, tvCount);

                // The adapter is set only once. Later successful loads refresh the count but keep
                // the list the first adapter was given.
                if (adapter == null) {
                    adapter = new AnnualReportInvestorAbortAdapter(mContext, list);
                    listview.setAdapter(adapter);
                }
            }
        }
    }
}
