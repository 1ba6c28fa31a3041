/*
 * Describes one annual report entry: the reporting year, an encrypted serial number and a data
 * source. All three are strings, whereas OrgAnnualItemIn takes its source as an int.
 */
package com.velvozo.app.bean.compinfo;

//年报信息
public class CrOrgAnnualReportInfoBean {
	private String bsnd;		//报送年度
	private String enCoXh;		//加密序号
	private String sjly;		//数据来源

	public String getBsnd() {
		return bsnd;
	}

	public void setBsnd(String bsnd) {
		this.bsnd = bsnd;
	}

	public String getEnCoXh() {
		return enCoXh;
	}

	public void setEnCoXh(String enCoXh) {
		this.enCoXh = enCoXh;
	}

	public String getSjly() {
		return sjly;
	}

	public void setSjly(String sjly) {
		this.sjly = sjly;
	}

}
