/*
 * Bundles one base record, one status record and five lists of beans into a single result object.
 * Each part is null until its setter runs. Setters keep the passed references without copying, so
 * a caller that later changes a list also changes what this object returns.
 */
package com.velvozo.app.bean.compinfo;

import java.util.List;

//企业年报item信息
public class OrgAnnualItemOut {
	
	/**
	 * Field and accessor names keep their underscores, so under JavaBeans naming the property
	 * behind getReport_base is report_base, matching the field exactly, and the same holds for the
	 * other six.
	 */
	private CrOrgReportBaseBean report_base;
	private List<CrOrgReportWebsiteBean> report_website;
	private List<CrOrgReportShareholderBean> report_shareholder;
	private List<CrOrgReportmodifyBean> report_alteration;
	/**
	 * industry_status, like report_base, is a single object rather than a list, so it holds at
	 * most one value per item.
	 */
	private CrOrgIndustryStatus industry_status;
	private List<CrOrgReportGuaranteeBean> report_guarantee;
	private List<PublicOrgInvestmentBean> enterprise_invest;
	
	public CrOrgReportBaseBean getReport_base() {
		return report_base;
	}
	public void setReport_base(CrOrgReportBaseBean report_base) {
		this.report_base = report_base;
	}
	public List<CrOrgReportWebsiteBean> getReport_website() {
		return report_website;
	}
	public void setReport_website(List<CrOrgReportWebsiteBean> report_website) {
		this.report_website = report_website;
	}
	public List<CrOrgReportShareholderBean> getReport_shareholder() {
		return report_shareholder;
	}
	public void setReport_shareholder(List<CrOrgReportShareholderBean> report_shareholder) {
		this.report_shareholder = report_shareholder;
	}
	public List<PublicOrgInvestmentBean> getEnterprise_invest() {
		return enterprise_invest;
	}
	public void setEnterprise_invest(List<PublicOrgInvestmentBean> enterprise_invest) {
		this.enterprise_invest = enterprise_invest;
	}
	public CrOrgIndustryStatus getIndustry_status() {
		return industry_status;
	}
	public void setIndustry_status(CrOrgIndustryStatus industry_status) {
		this.industry_status = industry_status;
	}
	public List<CrOrgReportGuaranteeBean> getReport_guarantee() {
		return report_guarantee;
	}
	public void setReport_guarantee(List<CrOrgReportGuaranteeBean> report_guarantee) {
		this.report_guarantee = report_guarantee;
	}
	public List<CrOrgReportmodifyBean> getReport_alteration() {
		return report_alteration;
	}
	public void setReport_alteration(List<CrOrgReportmodifyBean> report_alteration) {
		this.report_alteration = report_alteration;
	}
}
