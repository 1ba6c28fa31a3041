/*
 * Describes one enterprise information entry for display: its label, an icon resource ID and a
 * count. An unset icon ID or count reads as 0.
 */
package com.velvozo.app.bean.local;

/**
 * 企业信息项展示对象
 *
 */
public class CompPropertyInfoBean {
	// 名称
	private String name;
	// 图标资源ID
	private int resId;
	// 数量
	private int count;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
