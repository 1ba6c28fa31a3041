/*
 * Holds one quick-search result entry as three plain strings with getters and setters, including
 * the enterprise ID; nothing here validates any of them.
 */
package com.velvozo.app.bean;

/**
 * 快速搜索企业对象
 *
 */
public class QuickSearchOrgInfoBean {
	// 企业ID
	private String id;
	// 企业名称
	private String mc;
	// 品牌字段
	private String ppzd;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMc() {
		return mc;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public String getPpzd() {
		return ppzd;
	}

	public void setPpzd(String ppzd) {
		this.ppzd = ppzd;
	}

}
