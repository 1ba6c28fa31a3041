/*
 * Holds a single branch office name as a string.
 */
package com.velvozo.app.bean.compinfo;

//分支机构信息
public class CrOrgAdjunctiveUnitBean {
	private String mc;		//分支机构名称

	public String getMc() {
		return mc;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

}
