/*
 * Holds one organization's detail result as a mutable bean. It has two single-value sections,
 * basic and reg, then 18 sections that are each a List field followed by an int field of the same
 * name plus "_count", and finally a more_data int. The class only stores values: it has no
 * constructor logic, validation or copying, so each getter returns its field as stored and each
 * setter replaces it. A list and its count are separate fields that nothing here keeps in step, so
 * whoever fills the object decides what each count means and must set both. Two of the list
 * element types, OrgOutboundInvestmentBean and Shareholder, are defined alongside this class.
 */
package com.velvozo.app.bean.compinfo;

import java.util.List;

public class OrgDetailOut {

    /**
     * Null until setBasic is called, and unlike the list sections it has no companion count field.
     */
    private CrOrgBasicInfoBean basic;//基本信息

    /**
     * Works the same way as basic: a single bean, null by default, with no count.
     */
    private CrOrgRegisterInfoBean reg;//注册信息

	
    /**
     * Each list section starts as null, not as an empty list, so readers must handle null when its
     * setter was never called. A list passed in is kept by reference, so later changes to that
     * list show through the getter.
     */
    private List<CrOrgManagerBean> t_cr_org_manager;//企业主要人员
    /**
     * Defaults to 0 and is never derived from the list. For example, setting a three-item manager
     * list leaves this at 0 until setT_cr_org_manager_count(3) is called, and a count of 10 can
     * sit beside a three-item list with no complaint.
     */
    private int t_cr_org_manager_count;

    /**
     * Follows the same list/count pattern as the manager section; the count field directly below
     * is the only place this section's count is held.
     */
    private List<CrOrgRegisterModifyBean> t_cr_org_register_modify;//工商变更信息
    private int t_cr_org_register_modify_count;

    private List<CrOrgAdjunctiveUnitBean> t_cr_org_adjunctive_unit;//分支机构信息
    private int t_cr_org_adjunctive_unit_count;

    private List<CrOrgBusinessAbnormityBean> t_cr_org_business_abnormity;//经营异常信息
    private int t_cr_org_business_abnormity_count;

    private List<CrOrgInspectionBean> t_cr_org_inspection;//抽查检查信息
    private int t_cr_org_inspection_count;

    private List<CrOrgWebsiteBean> t_cr_org_website;//网站或网店信息
    private int t_cr_org_website_count;

    private List<CrOrgLegalNoticeBean> t_cr_org_legal_notice;//送达催告通知
    private int t_cr_org_legal_notice_count;

    private List<CrOrgAdjudicationInfoBean> t_cr_org_adjudication;//裁判文书信息
    private int t_cr_org_adjudication_count;

    private List<CrOrgEnforceBean> t_cr_org_enforce;//被执行人信息
    private int t_cr_org_enforce_count;

    /**
     * Kept in its own list and count, apart from t_cr_org_enforce above; nothing here merges or
     * cross-checks the two sections.
     */
    private List<CrOrgUncreditEnforceBean> t_cr_org_uncredit_enforce;//失信被执行人信息
    private int t_cr_org_uncredit_enforce_count;

    private List<CrOrgTrademarkBean> t_cr_org_trademark;//商标信息
    private int t_cr_org_trademark_count;

    private List<CrOrgPatentBean> t_cr_org_patent;//专利信息
    private int t_cr_org_patent_count;

    private List<CrOrgCopyrightBean> t_cr_org_copyright;//作品著作权
    private int t_cr_org_copyright_count;

    private List<CrOrgNewsBean> t_cr_org_news;//舆情信息
    private int t_cr_org_news_count;

    private List<CrOrgTalentRecruitmentBean> t_cr_org_talent_recruitment;//招聘信息
    private int t_cr_org_talent_recruitment_count;

    /**
     * Its elements are OrgOutboundInvestmentBean. The field name lacks the t_cr_org_ prefix the
     * other sections use, and its accessors keep that shorter name.
     */
    private List<OrgOutboundInvestmentBean> outbound_investment;//对外投资信息
    private int outbound_investment_count;

    /**
     * Its elements are Shareholder wrappers rather than flat beans, and each one carries its own
     * subscription and contribution lists.
     */
    private List<Shareholder> t_cr_org_equity_capital;//股东及出资信息
    private int t_cr_org_equity_capital_count;

    private List<CrOrgAnnualReportInfoBean> t_cr_org_annual_report;//年报信息
    private int t_cr_org_annual_report_count;

    /**
     * An int rather than a boolean, defaulting to 0. The class gives no meaning to particular
     * values and offers no is-style accessor.
     */
    private int more_data;               //是否还有更多数据


	/**
	 * Accessor names are the field names with get or set prefixed, so the underscored names carry
	 * through to any code that finds properties by accessor name. Renaming an accessor changes
	 * that property name.
	 */
	public CrOrgBasicInfoBean getBasic() {
		return basic;
	}

	public void setBasic(CrOrgBasicInfoBean basic) {
		this.basic = basic;
	}

	public CrOrgRegisterInfoBean getReg() {
		return reg;
	}

	public void setReg(CrOrgRegisterInfoBean reg) {
		this.reg = reg;
	}

	public List<CrOrgManagerBean> getT_cr_org_manager() {
		return t_cr_org_manager;
	}

	/**
	 * Stores the given reference, null included, and leaves t_cr_org_manager_count untouched.
	 */
	public void setT_cr_org_manager(List<CrOrgManagerBean> t_cr_org_manager) {
		this.t_cr_org_manager = t_cr_org_manager;
	}

	public int getT_cr_org_manager_count() {
		return t_cr_org_manager_count;
	}

	/**
	 * Accepts any int, including negatives, with no check against the size of the list.
	 */
	public void setT_cr_org_manager_count(int t_cr_org_manager_count) {
		this.t_cr_org_manager_count = t_cr_org_manager_count;
	}

	public List<CrOrgRegisterModifyBean> getT_cr_org_register_modify() {
		return t_cr_org_register_modify;
	}

	public void setT_cr_org_register_modify(List<CrOrgRegisterModifyBean> t_cr_org_register_modify) {
		this.t_cr_org_register_modify = t_cr_org_register_modify;
	}

	public int getT_cr_org_register_modify_count() {
		return t_cr_org_register_modify_count;
	}

	public void setT_cr_org_register_modify_count(int t_cr_org_register_modify_count) {
		this.t_cr_org_register_modify_count = t_cr_org_register_modify_count;
	}

	public List<CrOrgAdjunctiveUnitBean> getT_cr_org_adjunctive_unit() {
		return t_cr_org_adjunctive_unit;
	}

	public void setT_cr_org_adjunctive_unit(List<CrOrgAdjunctiveUnitBean> t_cr_org_adjunctive_unit) {
		this.t_cr_org_adjunctive_unit = t_cr_org_adjunctive_unit;
	}

	public int getT_cr_org_adjunctive_unit_count() {
		return t_cr_org_adjunctive_unit_count;
	}

	public void setT_cr_org_adjunctive_unit_count(int t_cr_org_adjunctive_unit_count) {
		this.t_cr_org_adjunctive_unit_count = t_cr_org_adjunctive_unit_count;
	}

	public List<CrOrgBusinessAbnormityBean> getT_cr_org_business_abnormity() {
		return t_cr_org_business_abnormity;
	}

	public void setT_cr_org_business_abnormity(List<CrOrgBusinessAbnormityBean> t_cr_org_business_abnormity) {
		this.t_cr_org_business_abnormity = t_cr_org_business_abnormity;
	}

	public int getT_cr_org_business_abnormity_count() {
		return t_cr_org_business_abnormity_count;
	}

	public void setT_cr_org_business_abnormity_count(int t_cr_org_business_abnormity_count) {
		this.t_cr_org_business_abnormity_count = t_cr_org_business_abnormity_count;
	}

	public List<CrOrgInspectionBean> getT_cr_org_inspection() {
		return t_cr_org_inspection;
	}

	public void setT_cr_org_inspection(List<CrOrgInspectionBean> t_cr_org_inspection) {
		this.t_cr_org_inspection = t_cr_org_inspection;
	}

	public int getT_cr_org_inspection_count() {
		return t_cr_org_inspection_count;
	}

	public void setT_cr_org_inspection_count(int t_cr_org_inspection_count) {
		this.t_cr_org_inspection_count = t_cr_org_inspection_count;
	}

	public List<CrOrgWebsiteBean> getT_cr_org_website() {
		return t_cr_org_website;
	}

	public void setT_cr_org_website(List<CrOrgWebsiteBean> t_cr_org_website) {
		this.t_cr_org_website = t_cr_org_website;
	}

	public int getT_cr_org_website_count() {
		return t_cr_org_website_count;
	}

	public void setT_cr_org_website_count(int t_cr_org_website_count) {
		this.t_cr_org_website_count = t_cr_org_website_count;
	}

	public List<CrOrgLegalNoticeBean> getT_cr_org_legal_notice() {
		return t_cr_org_legal_notice;
	}

	public void setT_cr_org_legal_notice(List<CrOrgLegalNoticeBean> t_cr_org_legal_notice) {
		this.t_cr_org_legal_notice = t_cr_org_legal_notice;
	}

	public int getT_cr_org_legal_notice_count() {
		return t_cr_org_legal_notice_count;
	}

	public void setT_cr_org_legal_notice_count(int t_cr_org_legal_notice_count) {
		this.t_cr_org_legal_notice_count = t_cr_org_legal_notice_count;
	}

	public List<CrOrgAdjudicationInfoBean> getT_cr_org_adjudication() {
		return t_cr_org_adjudication;
	}

	public void setT_cr_org_adjudication(List<CrOrgAdjudicationInfoBean> t_cr_org_adjudication) {
		this.t_cr_org_adjudication = t_cr_org_adjudication;
	}

	public int getT_cr_org_adjudication_count() {
		return t_cr_org_adjudication_count;
	}

	public void setT_cr_org_adjudication_count(int t_cr_org_adjudication_count) {
		this.t_cr_org_adjudication_count = t_cr_org_adjudication_count;
	}

	public List<CrOrgEnforceBean> getT_cr_org_enforce() {
		return t_cr_org_enforce;
	}

	public void setT_cr_org_enforce(List<CrOrgEnforceBean> t_cr_org_enforce) {
		this.t_cr_org_enforce = t_cr_org_enforce;
	}

	public int getT_cr_org_enforce_count() {
		return t_cr_org_enforce_count;
	}

	public void setT_cr_org_enforce_count(int t_cr_org_enforce_count) {
		this.t_cr_org_enforce_count = t_cr_org_enforce_count;
	}

	public List<CrOrgUncreditEnforceBean> getT_cr_org_uncredit_enforce() {
		return t_cr_org_uncredit_enforce;
	}

	public void setT_cr_org_uncredit_enforce(List<CrOrgUncreditEnforceBean> t_cr_org_uncredit_enforce) {
		this.t_cr_org_uncredit_enforce = t_cr_org_uncredit_enforce;
	}

	public int getT_cr_org_uncredit_enforce_count() {
		return t_cr_org_uncredit_enforce_count;
	}

	public void setT_cr_org_uncredit_enforce_count(int t_cr_org_uncredit_enforce_count) {
		this.t_cr_org_uncredit_enforce_count = t_cr_org_uncredit_enforce_count;
	}

	public List<CrOrgTrademarkBean> getT_cr_org_trademark() {
		return t_cr_org_trademark;
	}

	public void setT_cr_org_trademark(List<CrOrgTrademarkBean> t_cr_org_trademark) {
		this.t_cr_org_trademark = t_cr_org_trademark;
	}

	public int getT_cr_org_trademark_count() {
		return t_cr_org_trademark_count;
	}

	public void setT_cr_org_trademark_count(int t_cr_org_trademark_count) {
		this.t_cr_org_trademark_count = t_cr_org_trademark_count;
	}

	public List<CrOrgPatentBean> getT_cr_org_patent() {
		return t_cr_org_patent;
	}

	public void setT_cr_org_patent(List<CrOrgPatentBean> t_cr_org_patent) {
		this.t_cr_org_patent = t_cr_org_patent;
	}

	public int getT_cr_org_patent_count() {
		return t_cr_org_patent_count;
	}

	public void setT_cr_org_patent_count(int t_cr_org_patent_count) {
		this.t_cr_org_patent_count = t_cr_org_patent_count;
	}

	public List<CrOrgCopyrightBean> getT_cr_org_copyright() {
		return t_cr_org_copyright;
	}

	public void setT_cr_org_copyright(List<CrOrgCopyrightBean> t_cr_org_copyright) {
		this.t_cr_org_copyright = t_cr_org_copyright;
	}

	public int getT_cr_org_copyright_count() {
		return t_cr_org_copyright_count;
	}

	public void setT_cr_org_copyright_count(int t_cr_org_copyright_count) {
		this.t_cr_org_copyright_count = t_cr_org_copyright_count;
	}

	public List<CrOrgNewsBean> getT_cr_org_news() {
		return t_cr_org_news;
	}

	public void setT_cr_org_news(List<CrOrgNewsBean> t_cr_org_news) {
		this.t_cr_org_news = t_cr_org_news;
	}

	public int getT_cr_org_news_count() {
		return t_cr_org_news_count;
	}

	public void setT_cr_org_news_count(int t_cr_org_news_count) {
		this.t_cr_org_news_count = t_cr_org_news_count;
	}

	public List<CrOrgTalentRecruitmentBean> getT_cr_org_talent_recruitment() {
		return t_cr_org_talent_recruitment;
	}

	public void setT_cr_org_talent_recruitment(List<CrOrgTalentRecruitmentBean> t_cr_org_talent_recruitment) {
		this.t_cr_org_talent_recruitment = t_cr_org_talent_recruitment;
	}

	public int getT_cr_org_talent_recruitment_count() {
		return t_cr_org_talent_recruitment_count;
	}

	public void setT_cr_org_talent_recruitment_count(int t_cr_org_talent_recruitment_count) {
		this.t_cr_org_talent_recruitment_count = t_cr_org_talent_recruitment_count;
	}

	/**
	 * The getter and setter names keep the field's unprefixed form.
	 */
	public List<OrgOutboundInvestmentBean> getOutbound_investment() {
		return outbound_investment;
	}

	public void setOutbound_investment(List<OrgOutboundInvestmentBean> outbound_investment) {
		this.outbound_investment = outbound_investment;
	}

	public int getOutbound_investment_count() {
		return outbound_investment_count;
	}

	public void setOutbound_investment_count(int outbound_investment_count) {
		this.outbound_investment_count = outbound_investment_count;
	}

	/**
	 * Returns the stored Shareholder list without copying, so each element's nested lists are also
	 * reachable through it.
	 */
	public List<Shareholder> getT_cr_org_equity_capital() {
		return t_cr_org_equity_capital;
	}

	public void setT_cr_org_equity_capital(List<Shareholder> t_cr_org_equity_capital) {
		this.t_cr_org_equity_capital = t_cr_org_equity_capital;
	}

	public int getT_cr_org_equity_capital_count() {
		return t_cr_org_equity_capital_count;
	}

	public void setT_cr_org_equity_capital_count(int t_cr_org_equity_capital_count) {
		this.t_cr_org_equity_capital_count = t_cr_org_equity_capital_count;
	}

	public List<CrOrgAnnualReportInfoBean> getT_cr_org_annual_report() {
		return t_cr_org_annual_report;
	}

	public void setT_cr_org_annual_report(List<CrOrgAnnualReportInfoBean> t_cr_org_annual_report) {
		this.t_cr_org_annual_report = t_cr_org_annual_report;
	}

	public int getT_cr_org_annual_report_count() {
		return t_cr_org_annual_report_count;
	}

	public void setT_cr_org_annual_report_count(int t_cr_org_annual_report_count) {
		this.t_cr_org_annual_report_count = t_cr_org_annual_report_count;
	}

	/**
	 * Returns the raw int. Any meaning of particular values belongs to the code that sets it.
	 */
	public int getMore_data() {
		return more_data;
	}

	/**
	 * Any int is accepted, and nothing ties it to the list sizes or counts above.
	 */
	public void setMore_data(int more_data) {
		this.more_data = more_data;
	}
}
