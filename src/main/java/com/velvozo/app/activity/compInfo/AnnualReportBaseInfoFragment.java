/*
 * Shows the base-information part of an enterprise annual report: a header with the registration
 * number and operating status above a list of name/value rows. onCreateView inflates the layout
 * and header once and keeps them in mainView when the view is re-created. lazyLoad runs only when
 * the inherited isPrepare and isVisible flags are both set. It binds views, shows a waiting dialog
 * and requests the "report_base" section. onGetAnnualReportCompleted hides the dialog and shows
 * the error layout, the empty layout, or the filled header and rows.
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
import com.velvozo.app.adapter.AnnualReportBaseInfoAdapter;
import com.velvozo.app.bean.compinfo.CrOrgReportBaseBean;
import com.velvozo.app.bean.compinfo.OrgAnnualItemOut;
import com.velvozo.app.bean.local.AnnualReportBaseInfoBean;
import com.velvozo.app.handler.OrgAnnualReportHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.widget.MListView;

import java.util.ArrayList;
import java.util.List;

/**
 *  企业年报---基本信息
 */
public class AnnualReportBaseInfoFragment extends BaseFragment implements OrgAnnualReportHandler.UICallback {

    private Context mContext;

    private OrgAnnualReportHandler mHandler;
    // 注册号
    private TextView tvRegNum;
    // 经营状态
    private TextView tvRegStatus;
    // 注册号和经营状态的布局
    private View headerView;

    // 没有数据布局
    private View layoutNoContent;
    // 网络错误布局
    private View layoutNetworkError;

    private ScrollView scrollview;

    private MListView listview;

    // 基本信息的Adapter
    private AnnualReportBaseInfoAdapter adapter;

    /**
     * Row labels loaded in lazyLoad. Their order must match the field order in
     * onGetAnnualReportCompleted, which reads indexes 0 to 8.
     */
    private String[] itemNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // mainView outlives the fragment's view, so the layout is inflated and the first load
        // tried only the first time.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_annual_report_base_info, container, false);
            headerView = inflater.inflate(R.layout.layout_annual_report_base_info_header, null);

            isPrepare = true;
            lazyLoad();
        }
        // A View can have only one parent, so the cached mainView is detached from its old
        // container before it is returned; adding it again while attached would throw.
        ViewGroup parent = (ViewGroup) mainView.getParent();
        if (parent != null) {
            parent.removeView(mainView);
        }

        return mainView;
    }

    @Override
    protected void lazyLoad() {
        // isPrepare is set just before the first call from onCreateView, and isVisible is an
        // inherited flag, so a fragment that is not yet visible skips the load here.
        if (!isPrepare || !isVisible) {
            return;
        }


        mContext = getActivity();
        itemNames = mContext.getResources().getStringArray(R.array.annual_base_info_item);
        mHandler = new OrgAnnualReportHandler(mContext, this);
        initView(mainView);
        initEvent();


        Alert.showWaiting(mContext);
        // The section key tells the handler which part of the report to fetch. The answer arrives
        // in onGetAnnualReportCompleted, which hides the waiting dialog shown just above.
        mHandler.onGetAnnualReport("report_base");
    }

    private void initView(View mainView) {

        tvRegNum = (TextView) headerView.findViewById(R.id.tv_registration_num);
        tvRegStatus = (TextView) headerView.findViewById(R.id.tv_operating_status);
        listview = (MListView) mainView.findViewById(R.id.listview);
        // lazyLoad runs this again after a failed or empty load, and the header goes in once.
        if (listview.getHeaderViewsCount() == 0) {
            listview.addHeaderView(headerView);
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

        if ( result == null ) {
            layoutNetworkError.setVisibility(View.VISIBLE);
            scrollview.setVisibility(View.GONE);
        } else {

            layoutNetworkError.setVisibility(View.GONE);
            CrOrgReportBaseBean  crOrgReportBaseBean = result.getReport_base();
            if (crOrgReportBaseBean == null) {
                layoutNoContent.setVisibility(View.VISIBLE);
                scrollview.setVisibility(View.GONE);
            } else {
                layoutNoContent.setVisibility(View.GONE);
                scrollview.setVisibility(View.VISIBLE);
                // isLoaded is set only when content is shown, never on an error or empty result.
                isLoaded = true;

                tvRegNum.setText(crOrgReportBaseBean.getZch());
                tvRegStatus.setText(crOrgReportBaseBean.getJyzt());

                List<AnnualReportBaseInfoBean> list = new ArrayList<>();
                // Each call appends one row, so position i pairs itemNames[i] with its field. Each
                // value goes to the bean as returned.
                initListItem(itemNames[0], crOrgReportBaseBean.getQymc(), list);
                initListItem(itemNames[1], crOrgReportBaseBean.getTxdz(), list);
                initListItem(itemNames[2], crOrgReportBaseBean.getYzbm(), list);
                initListItem(itemNames[3], crOrgReportBaseBean.getDzyx(), list);
                initListItem(itemNames[4], crOrgReportBaseBean.getLxdh(), list);
                initListItem(itemNames[5], crOrgReportBaseBean.getQtgq(), list);
                initListItem(itemNames[6], crOrgReportBaseBean.getGqzr(), list);
                initListItem(itemNames[7], crOrgReportBaseBean.getSfwd(), list);
                initListItem(itemNames[8], crOrgReportBaseBean.getCyrs(), list);
                // Each successful load builds a new adapter that replaces the previous one.
                adapter = new AnnualReportBaseInfoAdapter(mContext, list);
                listview.setAdapter(adapter);
            }
        }
    }

    private void initListItem(String itemName, String value, List<AnnualReportBaseInfoBean> list) {

        AnnualReportBaseInfoBean bean = new AnnualReportBaseInfoBean();
        bean.setName(itemName);
        bean.setValue(value);
        list.add(bean);
    }
}
