/*
 * Loads a company's base info and turns its per-category counts into sixteen display rows, and
 * sends concern requests through MainDao. onLoad fetches on a new thread, builds the rows there
 * when the result is non-null, stores them in counts, then posts both to the context's UICallback
 * on this Handler's thread. onAddConcern follows the same background-then-post path but targets
 * GlobalData.COMP_ID rather than an id argument.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.bean.OrgBaseInfoIn;
import com.velvozo.app.bean.OrgBaseInfoOut;
import com.velvozo.app.bean.OrgInfoBaseCount;
import com.velvozo.app.bean.compinfo.OrgConcernIn;
import com.velvozo.app.bean.compinfo.OrgConcernOut;
import com.velvozo.app.bean.local.CompPropertyInfoBean;
import com.velvozo.app.dao.MainDao;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoHandler extends BaseHandler{
	
	public interface UICallback{
		public void onAddConcernCompleted(OrgConcernOut result);
		public void onLoadCompleted(OrgBaseInfoOut result,List<CompPropertyInfoBean> counts);
	}
	
	private MainDao dao;
	private UICallback callback;
	/**
	 * Written on the background thread in onLoad and read on the handler thread in the posted
	 * callback; it is only replaced when a load returns a non-null result.
	 */
	private List<CompPropertyInfoBean> counts;
	
	
	public CompanyInfoHandler(Context context) {
		super(context);
		dao = new MainDao(context);
		callback = (UICallback)context;
	}

	public void onLoad(String id) {
		final OrgBaseInfoIn params = new OrgBaseInfoIn();
		params.setId(id);
		runBack(new Runnable() {
			@Override
			public void run() {
				final OrgBaseInfoOut result = dao.orgBaseInfo(params);
				if(result!=null){
					
					// getInfo_count must be non-null here, since buildPropertyInfos reads every
					// count from it.
					counts = buildPropertyInfos(result.getInfo_count());
				}
				runFront(new Runnable() {
					@Override
					public void run() {
						// When result is null, counts still holds the rows from the last
						// successful load, or null if there was none.
						callback.onLoadCompleted(result,counts);
					}
				});
			}
		});
	}
	
	private List<CompPropertyInfoBean> buildPropertyInfos(OrgInfoBaseCount baseInfo){
		// Row labels come from the comp_properties array, indexed 0 to 15 in the same order as
		// propertyIcon, so that array needs at least 16 entries.
		String[] properties = context.getResources().getStringArray(R.array.comp_properties);
		int[] propertyIcon = new int[]{
				R.drawable.comp_base_info, // 0 基本信息
				R.drawable.comp_investor, // 1 股权结构
				R.drawable.comp_investment_abord, // 2 对外投资
				R.drawable.comp_annual_report, //3 年报信息
				R.drawable.comp_court_announcement, // 4 法院公告
				R.drawable.comp_judgement_document, // 5 裁判文书
				R.drawable.comp_credit_info, // 6 失信记录
				R.drawable.comp_debetor, // 7 被执行人
				R.drawable.comp_change_record, //8变更记录
				R.drawable.comp_business_map, //9 经营地图
				R.drawable.comp_brand, // 10 商标信息
				R.drawable.comp_patent_info, // 11 专利信息
				R.drawable.comp_copyright, // 12 著作权
				R.drawable.comp_news, // 13新闻事件
				R.drawable.comp_recruitment_info,//14招聘信息
				R.drawable.comp_contact_info//15联系方式
				};
		List<CompPropertyInfoBean> propertyInfos = new ArrayList<CompPropertyInfoBean>();
		setItems(baseInfo.getBasic_count(), properties[0], propertyIcon[0], propertyInfos);
		setItems(baseInfo.getEquity_count(), properties[1], propertyIcon[1], propertyInfos);
		setItems(baseInfo.getOutbound_count(), properties[2], propertyIcon[2], propertyInfos);
		setItems(baseInfo.getAnnual_count(), properties[3], propertyIcon[3], propertyInfos);
		setItems(baseInfo.getLegal_notice(), properties[4], propertyIcon[4], propertyInfos);
		setItems(baseInfo.getAdjudication(), properties[5], propertyIcon[5], propertyInfos);
		setItems(baseInfo.getUncredit_enforce(), properties[6], propertyIcon[6], propertyInfos);
		setItems(baseInfo.getEnforce(), properties[7], propertyIcon[7], propertyInfos);
		setItems(baseInfo.getChange_record(), properties[8], propertyIcon[8], propertyInfos);
		// Index 9 has no count source in the response and is always added with a count of 0.
		setItems(0, properties[9], propertyIcon[9], propertyInfos);
		setItems(baseInfo.getTrademark(), properties[10], propertyIcon[10], propertyInfos);
		setItems(baseInfo.getPatent(), properties[11], propertyIcon[11], propertyInfos);
		setItems(baseInfo.getCopyright(), properties[12], propertyIcon[12], propertyInfos);
		setItems(baseInfo.getNews_count(), properties[13], propertyIcon[13], propertyInfos);
		setItems(baseInfo.getTalent_recruitment(), properties[14], propertyIcon[14], propertyInfos);
		setItems(baseInfo.getContact_count(), properties[15], propertyIcon[15], propertyInfos);
		// Always 16 rows; for example, a company whose getPatent returns 3 yields row 11 with
		// count 3 and the patent icon.
		return propertyInfos;
	}
	
	/**
	 * Appends one row even when count is 0, so buildPropertyInfos always returns 16 rows in the fixed
	 * order.
	 */
	public void setItems(int count,String name,int  resId,List<CompPropertyInfoBean> propertyInfos){
		CompPropertyInfoBean bean = new CompPropertyInfoBean();
		bean.setCount(count);
		
		bean.setName(name);
		bean.setResId(resId);
		propertyInfos.add(bean);
	}

	public void onAddConcern(final boolean isConcern) {
		final OrgConcernIn params = new OrgConcernIn();
		// The id comes from the global COMP_ID, so it must be set to the current company before
		// this is called.
		params.setId(GlobalData.COMP_ID);
		runBack(new Runnable() {
			@Override
			public void run() {
				// isConcern is passed straight to the dao, which decides what request it makes.
				final OrgConcernOut result = dao.addConcern(params,isConcern);
				runFront(new Runnable() {
					@Override
					public void run() {
						callback.onAddConcernCompleted(result);
					}
				});
			}
		});
	}
}
