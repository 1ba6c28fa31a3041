/*
 * Request parameters for an update check: the app id, the installed version's numeric code and
 * name, and the user id.
 */
package com.velvozo.app.bean;

/**
 * 检测更新参数对象
 *
 */
public class CheckUpdateIn {
	// 应用ID
	private String appId;
	// 版本号
	private int verCode;
	// 版本名称
	private String verName;
	// 用户ID
	private String userId;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * verCode is a primitive int, so it reads as 0 unless set.
	 */
	public int getVerCode() {
		return verCode;
	}

	public void setVerCode(int verCode) {
		this.verCode = verCode;
	}

	public String getVerName() {
		return verName;
	}

	public void setVerName(String verName) {
		this.verName = verName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
