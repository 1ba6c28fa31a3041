/*
 * Pairs a key person's name with their position, both as plain strings.
 */
package com.velvozo.app.bean.compinfo;

//企业主要人员
public class CrOrgManagerBean {
	private String xm;		//姓名
	private String zw;		//职位

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getZw() {
		return zw;
	}

	public void setZw(String zw) {
		this.zw = zw;
	}

}
