/*
 * Pairs an OrgInfoBaseBean under info with an OrgInfoBaseCount under info_count; each reads null
 * until its setter runs.
 */
package com.velvozo.app.bean;

public class OrgBaseInfoOut {

	private OrgInfoBaseBean info;
	private OrgInfoBaseCount info_count;

	public OrgInfoBaseBean getInfo() {
		return info;
	}

	public void setInfo(OrgInfoBaseBean info) {
		this.info = info;
	}

	public OrgInfoBaseCount getInfo_count() {
		return info_count;
	}

	public void setInfo_count(OrgInfoBaseCount info_count) {
		this.info_count = info_count;
	}

}
