/*
 * Shows the operating-status part of an enterprise annual report as a grid of name/value cells. It
 * uses the same cached-view lazy load as the other annual-report fragments but has no header.
 * lazyLoad reads the industry_status_item labels and requests "industry_status". The callback then
 * shows the network-error or no-content layout, or builds eight cells from the status fields.
 */
package com.velvozo.app.activity.compInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.velvozo.app.R;
import com.velvozo.app.adapter.AnnualReportIndustryStatusAdapter;
import com.velvozo.app.bean.compinfo.CrOrgIndustryStatus;
import com.velvozo.app.bean.compinfo.OrgAnnualItemOut;
import com.velvozo.app.bean.local.AnnualReportBaseInfoBean;
import com.velvozo.app.handler.OrgAnnualReportHandler;
import com.velvozo.app.util.Alert;

import java.util.ArrayList;
import java.util.List;

/**
 *  企业年报---企业运营状况
 */
public class AnnualReportIndustryStatusFragment extends BaseFragment implements OrgAnnualReportHandler.UICallback {

    private Context mContext;

    private OrgAnnualReportHandler mHandler;

    // 没有数据布局
    private View layoutNoContent;
    // 网络错误布局
    private View layoutNetworkError;

    private GridView gridview;

    // 企业运营状况的Adapter
    private AnnualReportIndustryStatusAdapter adapter;

    /**
     * Labels for the grid cells, read in lazyLoad. Indexes 0 to 7 are used, in the order the
     * fields are listed in the callback.
     */
    private String[] itemNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated and the first load tried only while no cached view exists.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_annual_report_industry_status, container, false);

            isPrepare = true;
            lazyLoad();
        }
        // The cached view may still be attached to the container of an earlier view, so it is
        // removed before being returned.
        ViewGroup parent = (ViewGroup) mainView.getParent();
        if (parent != null) {
            parent.removeView(mainView);
        }

        return mainView;
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set. A fragment that is not yet visible returns here without building
        // views or sending a request.
        if (!isPrepare || !isVisible) {
            return;
        }
        mContext = getActivity();
        itemNames = mContext.getResources().getStringArray(R.array.industry_status_item);
        mHandler = new OrgAnnualReportHandler(mContext, this);
        initView(mainView);
        initEvent();

        Alert.showWaiting(mContext);
        mHandler.onGetAnnualReport("industry_status");
    }

    /**
     * With no header to add, this method has no guard against running more than once, unlike the
     * list fragments.
     */
    private void initView(View mainView) {


        layoutNoContent = mainView.findViewById(R.id.layout_no_content);
        layoutNetworkError = mainView.findViewById(R.id.layout_network_error);
        gridview = (GridView) mainView.findViewById(R.id.gridview);

    }

    private void initEvent() {


    }

    @Override
    public void onGetAnnualReportCompleted(OrgAnnualItemOut result) {

        Alert.hideWaiting(mContext);

        // A null result means the request failed, so the error layout takes the grid's place.
        if ( result == null ) {
            layoutNetworkError.setVisibility(View.VISIBLE);
            gridview.setVisibility(View.GONE);
        } else {

            layoutNetworkError.setVisibility(View.GONE);
            CrOrgIndustryStatus crOrgIndustryStatus = result.getIndustry_status();
            if (crOrgIndustryStatus == null) {
                layoutNoContent.setVisibility(View.VISIBLE);
                gridview.setVisibility(View.GONE);
            } else {
                layoutNoContent.setVisibility(View.GONE);
                gridview.setVisibility(View.VISIBLE);

                isLoaded = true;

                List<AnnualReportBaseInfoBean> list = new ArrayList<>();
                // Each call appends one cell, so grid position i pairs itemNames[i] with the
                // matching status field.
                initListItem(itemNames[0], crOrgIndustryStatus.getZcze(), list);
                initListItem(itemNames[1], crOrgIndustryStatus.getFzze(), list);
                initListItem(itemNames[2], crOrgIndustryStatus.getXsze(), list);
                initListItem(itemNames[3], crOrgIndustryStatus.getLrze(), list);
                initListItem(itemNames[4], crOrgIndustryStatus.getZyyw(), list);
                initListItem(itemNames[5], crOrgIndustryStatus.getJlr(), list);
                initListItem(itemNames[6], crOrgIndustryStatus.getNsze(), list);
                initListItem(itemNames[7], crOrgIndustryStatus.getQyhj(), list);
                // A fresh adapter is built on each successful load, unlike the count-list
                // fragments, which keep their first adapter.
                adapter = new AnnualReportIndustryStatusAdapter(mContext, list);
                gridview.setAdapter(adapter);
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
