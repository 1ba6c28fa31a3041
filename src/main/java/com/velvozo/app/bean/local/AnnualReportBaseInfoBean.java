/*
 * Holds one name and value pair of annual report text for display, as two plain strings.
 */
package com.velvozo.app.bean.local;

/**
 * 年报名称-值展示对象
 *
 */
public class AnnualReportBaseInfoBean {
	// 名称
	private String name;
	// 值
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
