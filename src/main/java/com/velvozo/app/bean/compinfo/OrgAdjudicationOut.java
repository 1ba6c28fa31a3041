/*
 * Wraps a single CrOrgAdjudicationBean, which stays null until setDetail is called.
 */
package com.velvozo.app.bean.compinfo;

//行政处罚信息输出
public class OrgAdjudicationOut {

	private CrOrgAdjudicationBean detail;

	public CrOrgAdjudicationBean getDetail() {
		return detail;
	}

	public void setDetail(CrOrgAdjudicationBean detail) {
		this.detail = detail;
	}
}
