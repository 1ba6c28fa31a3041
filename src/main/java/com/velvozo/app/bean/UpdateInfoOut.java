/*
 * Holds the version-update result: version name, release notes, download address and a
 * forced-update flag. The flag is an int rather than a boolean, and the class stores it without
 * interpreting it, so callers compare it against 1 themselves.
 */
package com.velvozo.app.bean;

/**
 * 版本更新信息结果对象
 *
 */
public class UpdateInfoOut {
	// 版本名称
	private String verName;
	// 更新说明
	private String description;
	// 下载地址
	private String url;
	// 是否强制更新（1强制）
	private int isKey;

	public String getVerName() {
		return verName;
	}

	public void setVerName(String verName) {
		this.verName = verName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getIsKey() {
		return isKey;
	}

	public void setIsKey(int isKey) {
		this.isKey = isKey;
	}

}
