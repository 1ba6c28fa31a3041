/*
 * Stores a hot-search keyword with its company id; the afinal @Id annotation makes the keyword the
 * primary key of its table.
 */
package com.velvozo.app.bean;

import net.tsz.afinal.annotation.sqlite.Id;

/**
 * 热搜关键字对象（本地库按关键字存一行）
 *
 */
public class HotSearchKeyBean {
	// 关键字
	@Id
	private String key;
	// 企业ID
	private String oid;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

}
