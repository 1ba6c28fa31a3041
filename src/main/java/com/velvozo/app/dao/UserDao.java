/*
 * Handles the user's own data: reading the stored user row, sending feedback, saving profile
 * changes and fetching followed companies. Requests go through netProvider, which the constructor
 * opens on the business service URL, with the user id and service sign set on each. updateInfo
 * also writes the accepted changes into the FinalDb row keyed by GlobalData.userId, which is the
 * row getLocalUserInfo reads.
 */
package com.velvozo.app.dao;

import android.content.Context;

import com.zalrivo.aframework.network.INetProvider;
import com.zalrivo.aframework.network.NetFactory;
import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.RequestParams;
import com.velvozo.app.GlobalData;
import com.velvozo.app.bean.login.UserInfoBean;
import com.velvozo.app.bean.user.FeedbackIn;
import com.velvozo.app.bean.user.GetConcernIn;
import com.velvozo.app.bean.user.GetConcernOut;
import com.velvozo.app.bean.user.UpdateInfoIn;

import net.tsz.afinal.FinalDb;

/**
 * 用户相关接口处理类
 * 
 * 
 */
public class UserDao extends BaseDao {

	/** net连接service */
	private INetProvider netProvider = NetFactory.getInstance();

	public UserDao(Context context) {
		super(context);
		netProvider.open(GlobalData.businessServiceUrl);
	}

	/**
	 * 获取本地用户信息接口
	 * 
	 * @return
	 */
	public UserInfoBean getLocalUserInfo() {
		UserInfoBean userInfo = null;
		// Without a user id there is nothing to look up, so null is returned and the database is
		// not touched.
		if (GlobalData.userId == null) {
			
		} else {
			FinalDb db = getDbHandler();
			userInfo = db.findByIdJ(UserInfoBean.class, GlobalData.userId);
		}
		return userInfo;
	}

	public boolean submitFeedBack(FeedbackIn in) {
		// flag starts true, and only codes 1 to 99 set it false. Code 0 and any code from 100 up
		// or below 0 return true; code 150, for example, passes through setResponseInfo and the
		// method still returns true.
		boolean flag = true;
		RequestParams params = new RequestParams();
		params.setFunc("007");
		in.setSign(GlobalData.serviceSign);
		params.setUser(GlobalData.userId);
		params.setParams(in);
		// The reply is parsed as a String and never read; only the code decides the result.
		NetResponse netResponse = netProvider.request(params, String.class);
		if (netResponse.getCode() == 0) {

		} else if (netResponse.getCode() > 0 && netResponse.getCode() < 100) {
			setResponseInfo(netResponse);
			flag = false;
		} else {
			setResponseInfo(netResponse);
		}
		return flag;
	}

	/**
	 * 保存用户信息接口
	 */
	public boolean updateInfo(UpdateInfoIn in) {
		// The result follows the same rule as submitFeedBack: false only for codes 1 to 99.
		boolean flag = true;
		RequestParams params = new RequestParams();
		params.setFunc("103");
		params.setUser(GlobalData.userId);
		in.setSign(GlobalData.serviceSign);
		params.setParams(in);
		NetResponse netResponse = netProvider.request(params, String.class);
		if (netResponse.getCode() == 0) {
			// After the server accepts the change, icon, nickname and sex are copied into the
			// stored user row as Tx, Xm and Xb, so getLocalUserInfo shows them without another
			// request. The row must exist for GlobalData.userId.
			FinalDb db = getDbHandler();
			UserInfoBean bean = db.findByIdJ(UserInfoBean.class,
					GlobalData.userId);
			bean.setTx(in.getIcon());
			bean.setXm(in.getNickname());
			bean.setXb(in.getSex());
			db.save(bean);

		} else if (netResponse.getCode() > 0 && netResponse.getCode() < 100) {
			setResponseInfo(netResponse);
			flag = false;
		} else {
			setResponseInfo(netResponse);
		}
		return flag;
	}

	/**
	 * 获取企业关注列表
	 * 
	 * @param in
	 * @return
	 */
	public GetConcernOut getConcerns(GetConcernIn in) {
		GetConcernOut out = null;
		RequestParams params = new RequestParams();
		params.setFunc("105");
		// type is forced to 1 here, overriding whatever the caller set.
		in.setType(1);
		in.setSign(GlobalData.serviceSign);
		params.setUser(GlobalData.userId);
		params.setParams(in);
		NetResponse netResponse = netProvider.request(params,
				GetConcernOut.class);
		if (netResponse.getCode() == 0) {
			out = (GetConcernOut) netResponse.getResult();
		} else if (netResponse.getCode() > 0 && netResponse.getCode() < 100) {
			setResponseInfo(netResponse);
		} else {
			setResponseInfo(netResponse);
		}
		return out;
	}
}
