/*
 * Collects the app and device details used when loading: app ID, device ID and model, system type
 * and version, and the app's version code and name. Unlike the other parameter objects in this
 * package, it carries no service signature. The version code is an int that reads as 0 when unset,
 * while every other value is a string.
 */
package com.velvozo.app.bean.login;

/**
 * 加载参数对象
 *
 */
public class IndexParams {
	// 应用ID
	private String appId;
	// 设备ID
	private String deviceId;
	// 设备型号
	private String deviceModel;
	// 系统类型
	private String osType;
	// 系统版本
	private String osVersion;
	// 版本号
	private int verCode;
	// 版本名称
	private String verName;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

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

}
