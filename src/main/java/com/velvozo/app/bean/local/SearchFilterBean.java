/*
 * Describes one search filter option: a numeric status that identifies it, a full name, a short
 * name for compact display, and a count. Both numbers read as 0 when unset.
 */
package com.velvozo.app.bean.local;

/**
 * 搜索筛选项对象
 *
 */
public class SearchFilterBean {
	// 编号
	private int status;
	// 名称
	private String name;
	// 简称
	private String shortName;
	// 数量
	private int count;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
