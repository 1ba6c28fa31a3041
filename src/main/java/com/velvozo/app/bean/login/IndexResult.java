/*
 * Carries the result of the index request: the business and resource service addresses plus the
 * service signature, which LoginDao.index copies into GlobalData and preferences.
 */
package com.velvozo.app.bean.login;

/**
 * 加载参数结果对象
 *
 */
public class IndexResult {
	// 业务服务地址
	private String businessServiceUrl;
	// 资源服务地址
	private String resourceServiceUrl;
	// 服务签名
	private String sign;

	public String getBusinessServiceUrl() {
		return businessServiceUrl;
	}

	public void setBusinessServiceUrl(String businessServiceUrl) {
		this.businessServiceUrl = businessServiceUrl;
	}

	public String getResourceServiceUrl() {
		return resourceServiceUrl;
	}

	public void setResourceServiceUrl(String resourceServiceUrl) {
		this.resourceServiceUrl = resourceServiceUrl;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
