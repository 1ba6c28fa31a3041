/*
 * Holds one patent record: its name, patent type, application number and date, and publication
 * number and date. Numbers and dates alike are strings kept exactly as set, so leading zeros or
 * letter prefixes survive, and no date order is enforced.
 */
package com.velvozo.app.bean.compinfo;

//专利信息
public class CrOrgPatentBean {
	private String zlmc;		//专利名称
	private String zllx;		//专利类型
	private String sqh;		//申请号
	private String sqrq;		//申请日期
	private String gkh;		//公开号
	private String gkrq;		//公开日期

	public String getZlmc() {
		return zlmc;
	}

	public void setZlmc(String zlmc) {
		this.zlmc = zlmc;
	}

	public String getZllx() {
		return zllx;
	}

	public void setZllx(String zllx) {
		this.zllx = zllx;
	}

	public String getSqh() {
		return sqh;
	}

	public void setSqh(String sqh) {
		this.sqh = sqh;
	}

	public String getSqrq() {
		return sqrq;
	}

	public void setSqrq(String sqrq) {
		this.sqrq = sqrq;
	}

	public String getGkh() {
		return gkh;
	}

	public void setGkh(String gkh) {
		this.gkh = gkh;
	}

	public String getGkrq() {
		return gkrq;
	}

	public void setGkrq(String gkrq) {
		this.gkrq = gkrq;
	}

}
