/*
 * Pairs a display title with a code string; both are plain strings, and the code's format is not
 * checked.
 */
package com.velvozo.app.bean.local;

/**
 * 地区对象
 *
 */
public class PinnedItemBean {
	// 名称
	private String title;
	// 编码
	private String code;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
