/*
 * Summarizes one judgment document in a list: an encrypted serial number plus title, case number,
 * cause, court and judgment date, all kept as strings. The date is stored as text with no parsing,
 * so callers do any formatting or date sorting themselves.
 */
package com.velvozo.app.bean.compinfo;

//裁判文书信息
public class CrOrgAdjudicationInfoBean {
	private String xhEnc;		//加密序号
	private String wsbt;		//文书标题
	private String ah;		//案号
	private String ay;		//案由
	private String fy;		//法院
	private String cprq;		//裁判日期

	public String getXhEnc() {
		return xhEnc;
	}

	public void setXhEnc(String xhEnc) {
		this.xhEnc = xhEnc;
	}

	public String getWsbt() {
		return wsbt;
	}

	public void setWsbt(String wsbt) {
		this.wsbt = wsbt;
	}

	public String getAh() {
		return ah;
	}

	public void setAh(String ah) {
		this.ah = ah;
	}

	public String getAy() {
		return ay;
	}

	public void setAy(String ay) {
		this.ay = ay;
	}

	public String getFy() {
		return fy;
	}

	public void setFy(String fy) {
		this.fy = fy;
	}

	public String getCprq() {
		return cprq;
	}

	public void setCprq(String cprq) {
		this.cprq = cprq;
	}

}
