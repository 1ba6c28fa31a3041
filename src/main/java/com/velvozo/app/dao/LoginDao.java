/*
 * Runs the login and account requests against the remote service and mirrors successful results
 * into GlobalData, shared preferences and the local user table. The constructor opens the provider
 * on the main service address, and index then asks for the business address and service signature
 * and reopens the provider there. Every other method stamps its parameters with
 * GlobalData.serviceSign, so index should succeed before they are called. Failures are recorded
 * through setResponseInfo for callers to read from the base class.
 */
package com.velvozo.app.dao;

import android.content.Context;

import com.zalrivo.aframework.network.INetProvider;
import com.zalrivo.aframework.network.NetFactory;
import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.RequestParams;
import com.zalrivo.aframework.security.AESEncryptor;
import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.GlobalData;
import com.velvozo.app.bean.login.AuthCodeIn;
import com.velvozo.app.bean.login.CheckPhoneIn;
import com.velvozo.app.bean.login.CheckPhoneOut;
import com.velvozo.app.bean.login.IndexParams;
import com.velvozo.app.bean.login.IndexResult;
import com.velvozo.app.bean.login.LoginParams;
import com.velvozo.app.bean.login.LoginResult;
import com.velvozo.app.bean.login.RegistIn;
import com.velvozo.app.bean.login.RegistOut;
import com.velvozo.app.bean.login.ResetPasswordIn;
import com.velvozo.app.bean.login.UserInfoBean;
import com.velvozo.app.bean.user.ChangePhoneIn;
import com.velvozo.app.util.PreferencesUtil;

import net.tsz.afinal.FinalDb;

/**
 * 登录注册数据存取对象
 * 
 */
public class LoginDao extends BaseDao {
    /**
     * One provider per DAO instance; the constructor opens it and index later switches it to
     * another address.
     */
    private INetProvider netProvider = NetFactory.getInstance();

    public LoginDao(Context context) {
        super(context);
        netProvider.open(GlobalData.mainServiceUrl);
    }

    /**
     * 请求接口参数
     *
     * @return 操作是否成功
     */
    public boolean index() {
        boolean result = false;
        RequestParams rp = new RequestParams();
        // The request carries app and device details taken from GlobalData.
        rp.setFunc("000");
        IndexParams params = new IndexParams();
        params.setAppId(GlobalData.AppInfo.appId);
        params.setDeviceId(GlobalData.deviceId);
        params.setDeviceModel(GlobalData.deviceModel);
        params.setOsType(GlobalData.osType);
        params.setOsVersion(GlobalData.osVersion);
        params.setVerCode(GlobalData.AppInfo.verCode);
        params.setVerName(GlobalData.AppInfo.verName);
        rp.setParams(params);

        NetResponse nr = netProvider.request(rp, IndexResult.class);
        // On success the returned addresses and signature are written both to GlobalData for this
        // run and to preferences for later launches.
        if (nr.getCode() == 0) {
            GlobalData.initStatus = true;
            IndexResult result_index = (IndexResult) nr.getResult();
            GlobalData.businessServiceUrl = result_index.getBusinessServiceUrl();
            GlobalData.resourceServiceUrl = result_index.getResourceServiceUrl();
            GlobalData.serviceSign = result_index.getSign();

            //记录到备忘录
            PreferencesUtil.putString("service_sign", result_index.getSign());
            PreferencesUtil.putString("business_service_url", result_index.getBusinessServiceUrl());
            PreferencesUtil.putString("resource_service_url", result_index.getResourceServiceUrl());

            //切换到业务服务地址
            netProvider.close();
            // Closing before reopening moves the provider from the main address to the business
            // address just received, so the requests this DAO sends afterwards go there.
            netProvider.open(GlobalData.businessServiceUrl);

            //提交
            PreferencesUtil.commit();

            result = true;
        }
        else if (nr.getCode() > 0
                && nr.getCode() < 100) {
            // Both failure branches do the same: mark init as failed and record the code and
            // message; setResponseInfo alone tells business failures (1 to 99) from network ones.
            GlobalData.initStatus = false;
            setResponseInfo(nr);
        }
        else {
            GlobalData.initStatus = false;
            setResponseInfo(nr);
        }

        return result;
    }

    /**
     * 获取是否已注册结果
     *
     * @param params 手机号参数对象
     * @return 状态值，-1请求失败
     */
    public int checkPhone(CheckPhoneIn params) {
        // Stays -1 when the request fails or the returned status is empty.
        int result = -1;
        RequestParams rp = new RequestParams();
        rp.setFunc("008");
        params.setSign(GlobalData.serviceSign);
        rp.setParams(params);

        NetResponse nr = netProvider.request(rp, CheckPhoneOut.class);
        if (nr.getCode() == 0) {
            CheckPhoneOut result_checkPhone = (CheckPhoneOut) nr.getResult();
            String status = result_checkPhone.getStatus();
            if (!TextUtil.isEmpty(status)) {
                // The status string is parsed as an int, so "1" gives 1; a non-numeric status
                // throws NumberFormatException.
                result = Integer.valueOf(status);
            }
        }
        else if (nr.getCode() > 0
                && nr.getCode() < 100) {
            setResponseInfo(nr);
        }
        else {
            setResponseInfo(nr);
        }

        return result;
    }

    /**
     * 发送验证码
     *
     * @param params 手机号参数对象
     * @return 操作返回码
     */
    public int sendAuthCode(AuthCodeIn params) {
        RequestParams rp = new RequestParams();
        rp.setFunc("005");
        params.setSign(GlobalData.serviceSign);
        rp.setParams(params);

        NetResponse nr = netProvider.request(rp, String.class);
        // setResponseInfo runs for every code here, including 0, where it only stores the code and
        // message.
        setResponseInfo(nr);

        // The raw response code is returned, so 0 means sent and any other value is a failure
        // code.
        return nr.getCode();
    }

    /**
     * 登录
     *
     * @param params 登录参数对象
     * @return 操作返回码
     */
    public int login(LoginParams params) {
        int result;
        RequestParams rp = new RequestParams();
        rp.setFunc("001");
        params.setSign(GlobalData.serviceSign);
        rp.setParams(params);

        NetResponse nr = netProvider.request(rp, LoginResult.class);
        // Success saves the returned user row locally, marks the user logged in globally and
        // stores the user id, name, AES-encrypted password and login status in preferences.
        if (nr.getCode() == 0) {
            LoginResult result_login = (LoginResult) nr.getResult();
            UserInfoBean userInfo = result_login.getUser();
            FinalDb db = getDbHandler();
            db.save(userInfo);

            GlobalData.userId = userInfo.getUid();
            GlobalData.loginStatus = GlobalData.UserLoginStatus.LOGIN_IN;

            //记录到备忘录
            PreferencesUtil.putString("user_id", userInfo.getUid());
            PreferencesUtil.putString("user_name", params.getUserName());
            PreferencesUtil.putString("user_password", AESEncryptor.encrypt(params.getPassword()));
            PreferencesUtil.putInt("user_login_status", GlobalData.UserLoginStatus.LOGIN_IN);

            //提交
            PreferencesUtil.commit();

            // Always 0 here, since this branch only runs for code 0.
            result = nr.getCode();
        }
        else if (nr.getCode() > 0
                && nr.getCode() < 100) {
            // A business failure removes every cached UserInfoBean row and records a logged-out
            // status. A network failure (else branch) leaves the cached user and saved status as
            // they were.
            FinalDb db = getDbHandler();
            db.deleteAll(UserInfoBean.class);

            //记录到备忘录
            PreferencesUtil.putInt("user_login_status", GlobalData.UserLoginStatus.LOGIN_OUT);

            //提交
            PreferencesUtil.commit();

            setResponseInfo(nr);
            result = nr.getCode();
        }
        else {
            setResponseInfo(nr);
            result = nr.getCode();
        }

        return result;
    }

    /**
     * 注册登录
     *
     * @param params 注册参数对象
     * @return 操作是否成功
     */
    public boolean register(RegistIn params) {
        // Follows the same success path as login, but stores the phone as user_name and returns a
        // boolean. Failures touch neither the local table nor preferences.
        boolean result = false;
        RequestParams rp = new RequestParams();
        rp.setFunc("002");
        params.setSign(GlobalData.serviceSign);
        rp.setParams(params);

        NetResponse nr = netProvider.request(rp, RegistOut.class);
        if (nr.getCode() == 0) {
            RegistOut user = (RegistOut) nr.getResult();
            UserInfoBean userInfo = user.getUser();
            FinalDb db = getDbHandler();
            db.save(userInfo);

            GlobalData.userId = userInfo.getUid();
            GlobalData.loginStatus = GlobalData.UserLoginStatus.LOGIN_IN;

            //记录到备忘录
            PreferencesUtil.putString("user_id", userInfo.getUid());
            PreferencesUtil.putString("user_name", params.getPhone());
            PreferencesUtil.putString("user_password", AESEncryptor.encrypt(params.getPassword()));
            PreferencesUtil.putInt("user_login_status", GlobalData.UserLoginStatus.LOGIN_IN);

            //提交
            PreferencesUtil.commit();

            result = true;
        }
        else if (nr.getCode() > 0
                && nr.getCode() < 100) {
            setResponseInfo(nr);
        }
        else {
            setResponseInfo(nr);
        }

        return result;
    }

    /**
     * 重置密码
     *
     * @param params 重置密码参数对象
     * @return 操作是否成功
     */
    public boolean resetPassword(ResetPasswordIn params) {
        boolean result = false;
        RequestParams rp = new RequestParams();
        rp.setFunc("003");
        params.setSign(GlobalData.serviceSign);
        // Unlike login and register, this request also carries GlobalData.userId as the user.
        rp.setUser(GlobalData.userId);
        rp.setParams(params);
        NetResponse nr = netProvider.request(rp, String.class);
        if (nr.getCode() == 0) {
            //记录到备忘录
            PreferencesUtil.putString("user_name", params.getPhone());
            PreferencesUtil.putString("user_password", AESEncryptor.encrypt(params.getPassword()));
            // The new credentials are saved, but the stored status becomes LOGIN_OUT;
            // GlobalData.loginStatus itself is not changed here.
            PreferencesUtil.putInt("user_login_status", GlobalData.UserLoginStatus.LOGIN_OUT);
            //提交
            PreferencesUtil.commit();

            result = true;
        }
        else if (nr.getCode() > 0
                && nr.getCode() < 100) {
            setResponseInfo(nr);
        }
        else {
            setResponseInfo(nr);
        }

        return result;
    }

    /**
     * 修改手机号
     *
     * @param params 修改手机号参数对象
     * @return 操作是否成功
     */
    public boolean changePhone(ChangePhoneIn params) {
        boolean result = false;
        RequestParams rp = new RequestParams();
        rp.setFunc("104");
        params.setSign(GlobalData.serviceSign);
        rp.setUser(GlobalData.userId);
        rp.setParams(params);

        NetResponse nr = netProvider.request(rp, String.class);

        if (nr.getCode() == 0) {
            FinalDb db = getDbHandler();
            // The cached user row is found by GlobalData.userId, and both dlm and sjhm are set to
            // the new phone before it is saved back.
            UserInfoBean userInfo = db.findByIdJ(UserInfoBean.class, GlobalData.userId);
            userInfo.setDlm(params.getPhone());
            userInfo.setSjhm(params.getPhone());

            db.save(userInfo);
            //记录到备忘录
            PreferencesUtil.putString("user_name", params.getPhone());
            //提交
            PreferencesUtil.commit();
            result = true;
        }
        else if (nr.getCode() > 0
                && nr.getCode() < 100) {
            setResponseInfo(nr);
        }
        else {
            setResponseInfo(nr);
        }

        // False on any nonzero code; the reason is then available through getStatus and
        // getMessage.
        return result;
    }

}
