/*
 * Groups one shareholder's record with its subscription and contribution detail lists, plus name
 * and ID strings. It serves as the element type of OrgDetailOut's equity capital list. Fields are
 * only stored and returned, and no accessor links one field to another.
 */
package com.velvozo.app.bean.compinfo;

import java.util.List;

public class Shareholder {

    /**
     * Null until set; the nested lists below are separate fields and may be set without it.
     */
    private CrShareholdersInfo shareholder;//股东信息

    /**
     * Both detail lists start as null and have no count fields, unlike the sections in
     * OrgDetailOut, so their size can only come from the list itself.
     */
    private List<CrOrgShareholderSubscribedBean> crOrgSubscribedBeans;//认缴详情

    private List<CrOrgShareholderContributionBean> crOrgContributionBeans;//出资详情
    /**
     * shareholderType and shareholderId are free-form strings. Nothing here restricts their values
     * or ties them to the wrapped record.
     */
    private String shareholderType;
    private String shareholderId;
    /**
     * As in OrgOutboundInvestmentBean, each name has a matching ID field that is set separately,
     * and qtmc and qtmcid below follow the same pairing.
     */
    private String cym;//曾用名
    private String xym;//现用名
    private String cymid;//曾用名ID
    private String xymid;//现用名ID

    private String qtmc;//其他名称
    private String qtmcid;//其他名称ID

	public CrShareholdersInfo getShareholder() {
		return shareholder;
	}

	public void setShareholder(CrShareholdersInfo shareholder) {
		this.shareholder = shareholder;
	}

	public List<CrOrgShareholderSubscribedBean> getCrOrgSubscribedBeans() {
		return crOrgSubscribedBeans;
	}

	public void setCrOrgSubscribedBeans(List<CrOrgShareholderSubscribedBean> crOrgSubscribedBeans) {
		this.crOrgSubscribedBeans = crOrgSubscribedBeans;
	}

	public List<CrOrgShareholderContributionBean> getCrOrgContributionBeans() {
		return crOrgContributionBeans;
	}

	public void setCrOrgContributionBeans(List<CrOrgShareholderContributionBean> crOrgContributionBeans) {
		this.crOrgContributionBeans = crOrgContributionBeans;
	}

	public String getShareholderType() {
		return shareholderType;
	}

	public void setShareholderType(String shareholderType) {
		this.shareholderType = shareholderType;
	}

	public String getShareholderId() {
		return shareholderId;
	}

	public void setShareholderId(String shareholderId) {
		this.shareholderId = shareholderId;
	}

	public String getCym() {
		return cym;
	}

	public void setCym(String cym) {
		this.cym = cym;
	}

	public String getXym() {
		return xym;
	}

	public void setXym(String xym) {
		this.xym = xym;
	}

	public String getCymid() {
		return cymid;
	}

	public void setCymid(String cymid) {
		this.cymid = cymid;
	}

	public String getXymid() {
		return xymid;
	}

	public void setXymid(String xymid) {
		this.xymid = xymid;
	}

	public String getQtmc() {
		return qtmc;
	}

	public void setQtmc(String qtmc) {
		this.qtmc = qtmc;
	}

	public String getQtmcid() {
		return qtmcid;
	}

	public void setQtmcid(String qtmcid) {
		this.qtmcid = qtmcid;
	}
}
