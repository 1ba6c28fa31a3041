/*
 * Holds the detail of one court judgment document as two strings, its title and its full content.
 */
package com.velvozo.app.bean.compinfo;

//裁判文书详情
public class CrOrgAdjudicationBean {
	private String wsbt;		//文书标题
	private String xxxx;		//详细信息

	public String getWsbt() {
		return wsbt;
	}

	public void setWsbt(String wsbt) {
		this.wsbt = wsbt;
	}

	public String getXxxx() {
		return xxxx;
	}

	public void setXxxx(String xxxx) {
		this.xxxx = xxxx;
	}

}
