/*
 * Holds one spot-check or inspection record: the authority that carried it out, its type, its date
 * and its result, each an unvalidated string.
 */
package com.velvozo.app.bean.compinfo;

//抽查检查信息
public class CrOrgInspectionBean {
	private String ssjg;		//检查实施机关
	private String lx;		//类型
	private String rq;		//日期
	private String jg;		//结果

	public String getSsjg() {
		return ssjg;
	}

	public void setSsjg(String ssjg) {
		this.ssjg = ssjg;
	}

	public String getLx() {
		return lx;
	}

	public void setLx(String lx) {
		this.lx = lx;
	}

	public String getRq() {
		return rq;
	}

	public void setRq(String rq) {
		this.rq = rq;
	}

	public String getJg() {
		return jg;
	}

	public void setJg(String jg) {
		this.jg = jg;
	}

}
