/*
 * Shows a company's registration details in ten text views. onCreateView inflates the layout once
 * and keeps it in mainView. lazyLoad waits until the fragment is both prepared and visible, then
 * binds the views, opens a waiting dialog and asks OrgDetailInfoHandler for the "basic" section.
 * The handler answers through onGetDetailCompleted, which closes the dialog and copies each field
 * of the registration bean into its view, so initView must run before that reply arrives.
 */
package com.velvozo.app.activity.compInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.bean.compinfo.CrOrgRegisterInfoBean;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;

/**
 * Description:工商注册信息界面
 */

public class RegistrationInfoFragment extends BaseFragment implements OrgDetailInfoHandler.UICallback {

    /**
     * Created anew on each lazyLoad run, with this fragment as the callback that receives the
     * result.
     */
    private OrgDetailInfoHandler mHandler;
    private Context mContext;
    private TextView tvRegCapital;
    private TextView tvLegalRepresentative;
    private TextView tvFoundingTime;
    private TextView tvOperatingState;
    private TextView tvRegMark;
    private TextView tvEnterpriseNature;
    private TextView tvRegAddress;
    private TextView tvBusinessScope;
    private TextView tvOperatingPeriod;
    private TextView tvRegAuthority;

    /**
     * The view is cached across calls; inflation and the first lazyLoad call happen only while
     * mainView is still null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_registration_info, container, false);
            isPrepare = true;
            lazyLoad();
        }
        // A View can have only one parent, so the cached view is detached from any earlier
        // container before it is returned; adding it while still attached would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) mainView.getParent();
        if (parent != null) {
            parent.removeView(mainView);
        }
        return mainView;
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set; isPrepare is set just before the call in onCreateView, so this
        // returns early until the fragment is also visible.
        if (!isPrepare || !isVisible) {
            return;
        }
        mContext = getActivity();
        mHandler = new OrgDetailInfoHandler(mContext, this);
        initView(mainView);
        // The dialog opened here is closed at the top of onGetDetailCompleted, whether the result
        // is null or not.
        Alert.showWaiting(mContext);
        // Requests the "basic" section with page 0, and no further pages are requested afterwards.
        mHandler.onGetDetailInfo(0, "basic");
    }

    private void initView(View view) {
        tvRegCapital = (TextView) view.findViewById(R.id.tv_registration_capital);
        tvLegalRepresentative = (TextView) view.findViewById(R.id.tv_legal_representative);
        tvFoundingTime = (TextView) view.findViewById(R.id.tv_founding_time);
        tvOperatingState = (TextView) view.findViewById(R.id.tv_operating_state);
        tvRegMark = (TextView) view.findViewById(R.id.tv_registration_mark);
        tvEnterpriseNature = (TextView) view.findViewById(R.id.tv_enterprise_nature);
        tvRegAddress = (TextView) view.findViewById(R.id.tv_registered_address);
        tvBusinessScope = (TextView) view.findViewById(R.id.tv_business_scope);
        tvOperatingPeriod = (TextView) view.findViewById(R.id.tv_operating_period);
        tvRegAuthority = (TextView) view.findViewById(R.id.tv_registrationg_authority);
    }

    @Override
    public void onGetDetailCompleted(OrgDetailOut result) {
        Alert.hideWaiting(mContext);
        // A null result leaves isLoaded false and the views keep whatever text they had.
        if (result == null) {
            Alert.showMessage(mContext, R.string.net_no_response);
            return;
        }
        isLoaded = true;
        // Each getter feeds the view that initView bound for it.
        CrOrgRegisterInfoBean regBean = result.getReg();
        tvRegCapital.setText(regBean.getZczb());
        tvLegalRepresentative.setText(regBean.getFr());
        tvFoundingTime.setText(regBean.getClsj());
        tvOperatingState.setText(regBean.getQyzt());
        tvRegMark.setText(regBean.getGsh());
        tvEnterpriseNature.setText(regBean.getQyxz());
        tvRegAddress.setText(regBean.getZcdz());
        tvBusinessScope.setText(regBean.getJyfw());
        tvOperatingPeriod.setText(regBean.getJyqx());
        tvRegAuthority.setText(regBean.getZcjg());
    }
}
