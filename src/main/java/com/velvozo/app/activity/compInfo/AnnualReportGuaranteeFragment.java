/*
 * Shows the external-guarantee part of an annual report as a list headed by a count line. Like the
 * other annual-report fragments, it inflates the cached mainView and the count header once and
 * runs lazyLoad only when prepared and visible. lazyLoad requests "report_guarantee", and the
 * callback switches between the network-error, no-content and list states.
 */
package com.velvozo.app.activity.compInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.adapter.AnnualReportGuaranteeAdapter;
import com.velvozo.app.bean.compinfo.CrOrgReportGuaranteeBean;
import com.velvozo.app.bean.compinfo.OrgAnnualItemOut;
import com.velvozo.app.handler.OrgAnnualReportHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.widget.MListView;

import java.util.List;

/**
 *  企业年报---对外担保信息
 */
public class AnnualReportGuaranteeFragment extends BaseFragment implements OrgAnnualReportHandler.UICallback {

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
    private AnnualReportGuaranteeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_annual_report_guarantee, container, false);
            // The count header is inflated without a parent so that initView can add it to the
            // list.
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
        mHandler = new OrgAnnualReportHandler(mContext, this);
        initView(mainView);
        initEvent();

        Alert.showWaiting(mContext);
        // The callback for this request hides the waiting dialog shown just above.
        mHandler.onGetAnnualReport("report_guarantee");
    }

    private void initView(View mainView) {

        listview = (MListView) mainView.findViewById(R.id.listview);
        tvCount = (TextView) layoutCount.findViewById(R.id.tv_count);
        // The false argument makes the count header non-selectable in the list.
        // lazyLoad runs this again after a failed or empty load, and the header goes in once.
        if (listview.getHeaderViewsCount() == 0) {
            listview.addHeaderView(layoutCount, null, false);
        }

        layoutNoContent = mainView.findViewById(R.id.layout_no_content);
        layoutNetworkError = mainView.findViewById(R.id.layout_network_error);


    }

    private void initEvent() {


    }

    @Override
    public void onGetAnnualReportCompleted(OrgAnnualItemOut result) {

        Alert.hideWaiting(mContext);

        if ( result == null ) {
            layoutNetworkError.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {

            layoutNetworkError.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            List<CrOrgReportGuaranteeBean> list = result.getReport_guarantee();

            // An empty list shows the no-content layout in place of the list, and isLoaded stays
            // unset.
            if (list.size() == 0) {
                layoutNoContent.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            } else {
                layoutNoContent.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);

                isLoaded = true;
                // The text is the sum prefix, the item count and the guarantee suffix, all except
                // the count taken from string resources.
                String messge = getIString(R.string.txt_string_sum) + list.size() + getIString(R.string.txt_guarantee_count);
                // end is the digit count plus one. For 12 items it is 2 + 1 = 3, so
                // setMultiStyleValue gets the range 1 to 3 for styling tvCount.
                int end = String.valueOf(list.size()).length() + 1;
                setMultiStyleValue(messge, 1, end, tvCount);

                // The adapter is created only on the first successful load. A later load updates
                // the count text but keeps the first adapter and the list it was given.
                if (adapter == null) {
                    adapter = new AnnualReportGuaranteeAdapter(mContext, list);
                    listview.setAdapter(adapter);
                }
            }
        }
    }
}
