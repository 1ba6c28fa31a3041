/*
 * Gives the home, search and company screens their server calls and keeps a few local tables in
 * step. Each request method fills a RequestParams with a function code and the user id from
 * GlobalData, and every call but checkUpdate also sets the service sign. It sends the request
 * through netProvider and, when the code is 0, casts the result to the matching Out type; on other
 * codes it hands the response to setResponseInfo and returns null. hotSearch, addConcern,
 * saveSearchHistory and the local readers work on the FinalDb from getDbHandler.
 */
package com.velvozo.app.dao;

import android.content.Context;

import com.zalrivo.aframework.network.INetProvider;
import com.zalrivo.aframework.network.NetFactory;
import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.RequestParams;
import com.velvozo.app.GlobalData;
import com.velvozo.app.bean.CheckMessageIn;
import com.velvozo.app.bean.CheckMessageOut;
import com.velvozo.app.bean.CheckUpdateIn;
import com.velvozo.app.bean.GetBillListIn;
import com.velvozo.app.bean.GetBillListOut;
import com.velvozo.app.bean.GetMessageListIn;
import com.velvozo.app.bean.GetMessageListOut;
import com.velvozo.app.bean.HotSearchIn;
import com.velvozo.app.bean.HotSearchKeyBean;
import com.velvozo.app.bean.HotSearchOut;
import com.velvozo.app.bean.OrgBaseInfoIn;
import com.velvozo.app.bean.OrgBaseInfoOut;
import com.velvozo.app.bean.OrgSearchIn;
import com.velvozo.app.bean.OrgSearchOut;
import com.velvozo.app.bean.QuickSearchOrgIn;
import com.velvozo.app.bean.QuickSearchOrgInfoBean;
import com.velvozo.app.bean.QuickSearchOrgOut;
import com.velvozo.app.bean.UpdateInfoOut;
import com.velvozo.app.bean.compinfo.OrgAdjudicationIn;
import com.velvozo.app.bean.compinfo.OrgAdjudicationOut;
import com.velvozo.app.bean.compinfo.OrgAnnualItemIn;
import com.velvozo.app.bean.compinfo.OrgAnnualItemOut;
import com.velvozo.app.bean.compinfo.OrgConcernIn;
import com.velvozo.app.bean.compinfo.OrgConcernOut;
import com.velvozo.app.bean.compinfo.OrgDetailIn;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.bean.local.SearchHistoryBean;
import com.velvozo.app.bean.login.UserInfoBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 首页处理类
 * 
 * 
 */

public class MainDao extends BaseDao {

	/** net连接service */
	private INetProvider netProvider = NetFactory.getInstance();

	/**
	 * Opens the provider on the business service URL before any request is made; every request
	 * method here sends through netProvider and relies on this having run.
	 */
	public MainDao(Context context) {
		super(context);
		netProvider.open(GlobalData.businessServiceUrl);
	}

	/**
	 * 检测更新接口
	 * 
	 * @param in
	 */
	public UpdateInfoOut checkUpdate(CheckUpdateIn in) {
		UpdateInfoOut out = null;
		RequestParams params = new RequestParams();
		params.setFunc("006");
		// Unlike the other requests here, this one puts the user id into the payload itself and
		// sets no service sign.
		in.setUserId(GlobalData.userId);
		params.setUser(GlobalData.userId);
		params.setParams(in);
		NetResponse netResponse = netProvider.request(params,
				UpdateInfoOut.class);
		// Code 0 means success. Any other code is passed to setResponseInfo and the method returns
		// null. The other network methods in this class handle codes the same way; orgSearch and
		// getBillList also pass code 0, as their handlers read the code of the last answer.
		if (netResponse.getCode() == 0) {
			out = (UpdateInfoOut) netResponse.getResult();
			// UpdateManger falls back to this URL in the browser when the download fails.
			if (out != null) {
				GlobalData.update_url = out.getUrl();
			}
		} else if (netResponse.getCode() > 0 && netResponse.getCode() < 100) {
			setResponseInfo(netResponse);
		} else {
			setResponseInfo(netResponse);
		}
		return out;
	}

	/**
	 * 快速搜索接口
	 * 
	 * @param in
	 */
	public List<QuickSearchOrgInfoBean> quickSearch(QuickSearchOrgIn in) {
		List<QuickSearchOrgInfoBean> orglist = null;
		RequestParams params = new RequestParams();
		params.setFunc("202");
		params.setUser(GlobalData.userId);
		in.setSign(GlobalData.serviceSign);
		params.setParams(in);
		NetResponse netResponse = netProvider.request(params,
				QuickSearchOrgOut.class);
		if (netResponse.getCode() == 0) {
			// Only the org list is kept and the rest of the QuickSearchOrgOut is dropped; on a
			// nonzero code the caller gets null rather than an empty list.
			orglist = ((QuickSearchOrgOut) netResponse.getResult()).getOrglist();
		} else if (netResponse.getCode() > 0 && netResponse.getCode() < 100) {
			setResponseInfo(netResponse);
		} else {
			setResponseInfo(netResponse);
		}
		return orglist;
	}

	/**
	 * 高级搜索接口
	 * 
	 * @param in
	 */
	public OrgSearchOut orgSearch(OrgSearchIn in) {
		OrgSearchOut out = null;
		RequestParams params = new RequestParams();
		params.setFunc("201");
		params.setUser(GlobalData.userId);
		in.setSign(GlobalData.serviceSign);
		params.setParams(in);
		NetResponse netResponse = netProvider.request(params,
				OrgSearchOut.class);
		if (netResponse.getCode() == 0) {
			out = (OrgSearchOut) netResponse.getResult();
			setResponseInfo(netResponse);
		} else if (netResponse.getCode() > 0 && netResponse.getCode() < 100) {
			setResponseInfo(netResponse);
		} else {
			setResponseInfo(netResponse);
		}
		return out;
	}

	/**
	 * 获取企业基本信息接口
	 * 
	 * @param in
	 */
	public OrgBaseInfoOut orgBaseInfo(OrgBaseInfoIn in) {
		OrgBaseInfoOut out = null;
		RequestParams params = new RequestParams();
		params.setFunc("300");
		params.setUser(GlobalData.userId);
		in.setSign(GlobalData.serviceSign);
		params.setParams(in);
		NetResponse netResponse = netProvider.request(params,
				OrgBaseInfoOut.class);
		if (netResponse.getCode() == 0) {
			out = (OrgBaseInfoOut) netResponse.getResult();
		} else if (netResponse.getCode() > 0 && netResponse.getCode() < 100) {
			setResponseInfo(netResponse);
		} else {
			setResponseInfo(netResponse);
		}
		return out;
	}

	/**
	 * 热搜接口
	 */
	public HotSearchOut hotSearch() {
		HotSearchOut out = null;
		// The request takes no caller input: a fresh HotSearchIn carries only the sign.
		HotSearchIn in = new HotSearchIn();
		in.setSign(GlobalData.serviceSign);
		RequestParams params = new RequestParams();
		params.setFunc("200");
		params.setUser(GlobalData.userId);
		params.setParams(in);
		NetResponse netResponse = netProvider.request(params,
				HotSearchOut.class);
		if (netResponse.getCode() == 0) {
			out = (HotSearchOut) netResponse.getResult();
			List<HotSearchKeyBean> keys = out.getKeys();
			// On success the returned hot search keys replace those in the local database;
			// localHotSearch reads these rows back.
			FinalDb db = getDbHandler();
			// Clearing first means the table holds just the latest server list, so an empty key
			// list leaves it empty.
			db.deleteAll(HotSearchKeyBean.class);
			// Each key becomes its own row.
			for (HotSearchKeyBean bean : keys) {
				db.save(bean);
			}
		} else if (netResponse.getCode() > 0 && netResponse.getCode() < 100) {
			setResponseInfo(netResponse);
		} else {
			setResponseInfo(netResponse);
		}
		return out;
	}

	/**
	 * 查询本地热搜关键字，并返回给页面
	 * 
	 * @return
	 */
	public List<HotSearchKeyBean> localHotSearch() {
		FinalDb db = getDbHandler();
		// Serves the keys saved by the last successful hotSearch without a network call.
		return db.findAllJ(HotSearchKeyBean.class);
	}

	/**
	 * 获取搜索历史关键字
	 * 
	 * @return
	 */
	public List<SearchHistoryBean> getSearchHistories() {
		// findAllJ returns every stored history row, and the sort below gives them their order.
		FinalDb db = getDbHandler();
		List<SearchHistoryBean> beans = db.findAllJ(SearchHistoryBean.class);
		// DateComparator orders by time ascending, so the oldest search comes first and the newest
		// last.
		Collections.sort(beans, new DateComparator());
		return beans;
	}

	/**
	 * 保存搜索历史
	 * 
	 * @param beans
	 */
	public void saveSearchHistory(List<SearchHistoryBean> beans) {
		// A null or empty list returns at once and leaves the stored history as it was, so this
		// method cannot clear the history.
		if (beans != null && beans.size() != 0) {
			FinalDb db = getDbHandler();
			// The table is wiped and rewritten, so afterwards the saved rows are exactly the kept
			// tail of the given list.
			db.deleteAll(SearchHistoryBean.class);
			int index = 0;
			// Only the last five entries are kept. With 8 beans, index becomes 3 and beans 3 to 7
			// are saved; with 5 or fewer, index stays 0 and all are saved.
			if (beans.size() > 5) {
				index = beans.size() - 5;
			}
			for (int i = index; i < beans.size(); i++) {
				db.save(beans.get(i));
			}
		}
	}

	/**
	 * 获取历史搜索日期比较器
	 * 
	 * 
	 */
	public class DateComparator implements Comparator<SearchHistoryBean> {

		/**
		 * Returns 1 when lhs is later than rhs and -1 otherwise, which sorts by time ascending. It
		 * never returns 0, so two equal times each compare as -1.
		 */
		@Override
		public int compare(SearchHistoryBean lhs, SearchHistoryBean rhs) {
			return lhs.getTime().after(rhs.getTime()) ? 1 : -1;
		}

	}

	/**
	 * 企业详情接口
	 * 
	 * @param in
	 */
	public OrgDetailOut getOrgDetail(OrgDetailIn in) {
		OrgDetailOut out = null;
		RequestParams params = new RequestParams();
		params.setFunc("301");
		params.setUser(GlobalData.userId);
		in.setSign(GlobalData.serviceSign);
		params.setParams(in);
		NetResponse netResponse = netProvider.request(params,
				OrgDetailOut.class);
		if (netResponse.getCode() == 0) {
			out = (OrgDetailOut) netResponse.getResult();
		} else if (netResponse.getCode() > 0 && netResponse.getCode() < 100) {
			setResponseInfo(netResponse);
		} else {
			setResponseInfo(netResponse);
		}
		return out;
	}

	/**
	 * 企业公示信息接口
	 * 
	 * @param in
	 */
	public OrgAnnualItemOut getAnnualReportDetail(OrgAnnualItemIn in) {
		OrgAnnualItemOut out = null;
		RequestParams params = new RequestParams();
		params.setFunc("308");
		params.setUser(GlobalData.userId);
		in.setSign(GlobalData.serviceSign);
		params.setParams(in);
		NetResponse netResponse = netProvider.request(params,
				OrgAnnualItemOut.class);
		if (netResponse.getCode() == 0) {
			out = (OrgAnnualItemOut) netResponse.getResult();
		} else if (netResponse.getCode() > 0 && netResponse.getCode() < 100) {
			setResponseInfo(netResponse);
		} else {
			setResponseInfo(netResponse);
		}
		return out;
	}

	/**
	 * 获取账单列表接口
	 * 
	 * @param in
	 */
	public GetBillListOut getBillList(GetBillListIn in) {
		GetBillListOut out = null;
		RequestParams params = new RequestParams();
		params.setFunc("109");
		params.setUser(GlobalData.userId);
		in.setSign(GlobalData.serviceSign);
		params.setParams(in);
		NetResponse netResponse = netProvider.request(params,
				GetBillListOut.class);
		if (netResponse.getCode() == 0) {
			out = (GetBillListOut) netResponse.getResult();
			setResponseInfo(netResponse);
		} else if (netResponse.getCode() > 0 && netResponse.getCode() < 100) {
			setResponseInfo(netResponse);
		} else {
			setResponseInfo(netResponse);
		}
		return out;
	}

	/**
	 * 获取消息列表接口
	 * 
	 * @param in
	 */
	public GetMessageListOut getMessageList(GetMessageListIn in) {
		GetMessageListOut out = null;
		RequestParams params = new RequestParams();
		params.setFunc("107");
		params.setUser(GlobalData.userId);
		in.setSign(GlobalData.serviceSign);
		params.setParams(in);
		NetResponse netResponse = netProvider.request(params,
				GetMessageListOut.class);
		if (netResponse.getCode() == 0) {
			out = (GetMessageListOut) netResponse.getResult();
		} else if (netResponse.getCode() > 0 && netResponse.getCode() < 100) {
			setResponseInfo(netResponse);
		} else {
			setResponseInfo(netResponse);
		}
		return out;
	}

	/**
	 * 检测新消息数量接口
	 */
	public CheckMessageOut checkMessageCount() {
		CheckMessageOut out = null;
		// The request body is a fresh CheckMessageIn carrying only the sign; callers pass nothing.
		CheckMessageIn in = new CheckMessageIn();
		RequestParams params = new RequestParams();
		params.setFunc("106");
		params.setUser(GlobalData.userId);
		in.setSign(GlobalData.serviceSign);
		params.setParams(in);
		NetResponse netResponse = netProvider.request(params,
				CheckMessageOut.class);
		if (netResponse.getCode() == 0) {
			out = (CheckMessageOut) netResponse.getResult();
		} else if (netResponse.getCode() > 0 && netResponse.getCode() < 100) {
			setResponseInfo(netResponse);
		} else {
			setResponseInfo(netResponse);
		}
		return out;
	}

	/**
	 * 用户添加企业关注接口
	 * 
	 * @param in
	 */
	public OrgConcernOut addConcern(OrgConcernIn in, boolean isConcern) {
		OrgConcernOut out = null;
		RequestParams params = new RequestParams();
		params.setFunc("304");
		params.setUser(GlobalData.userId);
		in.setSign(GlobalData.serviceSign);
		// This request also carries the user id as uid inside the payload, besides the user set on
		// params.
		in.setUid(GlobalData.userId);
		params.setParams(in);
		NetResponse netResponse = netProvider.request(params,
				OrgConcernOut.class);
		if (netResponse.getCode() == 0) {
			out = (OrgConcernOut) netResponse.getResult();
			// On success the user's locally stored gzsl count is adjusted: isConcern true
			// subtracts one and false adds one, so 4 becomes 3 or 5. The row for GlobalData.userId
			// is read, changed and saved back, so it must already exist in the database.
			FinalDb db = getDbHandler();
			UserInfoBean bean = db.findByIdJ(UserInfoBean.class, GlobalData.userId);
			int current = bean.getGzsl();
			if (isConcern) {
				current -= 1;
			} else {
				current += 1;
			}
			bean.setGzsl(current);
			db.save(bean);
		} else if (netResponse.getCode() > 0 && netResponse.getCode() < 100) {
			setResponseInfo(netResponse);
		} else {
			setResponseInfo(netResponse);
		}
		return out;
	}
	
	/**
	 * 获取企业裁判信息接口
	 * 
	 * @param in
	 */
	public OrgAdjudicationOut getAdjudicationInfo(OrgAdjudicationIn in) {
		OrgAdjudicationOut out = null;
		RequestParams params = new RequestParams();
		params.setFunc("307");
		params.setUser(GlobalData.userId);
		in.setSign(GlobalData.serviceSign);
		params.setParams(in);
		NetResponse netResponse = netProvider.request(params,
				OrgAdjudicationOut.class);
		if (netResponse.getCode() == 0) {
			out = (OrgAdjudicationOut) netResponse.getResult();
		} else if (netResponse.getCode() > 0 && netResponse.getCode() < 100) {
			setResponseInfo(netResponse);
		} else {
			setResponseInfo(netResponse);
		}
		return out;
	}


}
