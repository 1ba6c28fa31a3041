/*
 * Holds one public-opinion news item: title, summary, publication time, source and a link. The
 * link is a bare string, and nothing here checks that it is a well-formed address.
 */
package com.velvozo.app.bean.compinfo;

//舆情信息
public class CrOrgNewsBean {
	private String bt;		//标题
	private String zy;		//摘要
	private String fbsj;		//发布时间
	private String xxly;		//信息来源
	private String lj;		//链接

	public String getBt() {
		return bt;
	}

	public void setBt(String bt) {
		this.bt = bt;
	}

	public String getZy() {
		return zy;
	}

	public void setZy(String zy) {
		this.zy = zy;
	}

	public String getFbsj() {
		return fbsj;
	}

	public void setFbsj(String fbsj) {
		this.fbsj = fbsj;
	}

	public String getXxly() {
		return xxly;
	}

	public void setXxly(String xxly) {
		this.xxly = xxly;
	}

	public String getLj() {
		return lj;
	}

	public void setLj(String lj) {
		this.lj = lj;
	}

}
