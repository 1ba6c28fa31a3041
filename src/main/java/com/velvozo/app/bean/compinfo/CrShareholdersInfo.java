/*
 * Groups two name strings and two lists of beans into one composite entry, with only getters and
 * setters and no checks on what is stored.
 */
package com.velvozo.app.bean.compinfo;

import java.util.List;

//股东组合信息
public class CrShareholdersInfo {

	private String gdmc; 	//股东名称
	private String gdlxmc;	//股东类型名称
	private List<CrOrgShareholderSubscribedBean> crOrgSubscribedBeans;			//认缴、实缴
	private List<CrOrgShareholderContributionBean> crOrgContributionBeans;		//共益
	
	public String getGdmc() {
		return gdmc;
	}
	public void setGdmc(String gdmc) {
		this.gdmc = gdmc;
	}
	public String getGdlxmc() {
		return gdlxmc;
	}
	public void setGdlxmc(String gdlxmc) {
		this.gdlxmc = gdlxmc;
	}
	public List<CrOrgShareholderSubscribedBean> getCrOrgSubscribedBeans() {
		return crOrgSubscribedBeans;
	}
	/**
	 * The list is kept by reference, not copied, so later changes through the caller's or a
	 * getter's reference show up here; null is accepted and stays null.
	 */
	public void setCrOrgSubscribedBeans(List<CrOrgShareholderSubscribedBean> crOrgSubscribedBeans) {
		this.crOrgSubscribedBeans = crOrgSubscribedBeans;
	}
	public List<CrOrgShareholderContributionBean> getCrOrgContributionBeans() {
		return crOrgContributionBeans;
	}
	public void setCrOrgContributionBeans(List<CrOrgShareholderContributionBean> crOrgContributionBeans) {
		this.crOrgContributionBeans = crOrgContributionBeans;
	}
}
