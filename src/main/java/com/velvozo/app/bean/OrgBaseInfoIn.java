/*
 * Request parameters for a company base-info query: the company id and the service signature.
 */
package com.velvozo.app.bean;

/**
 * 获取企业基本信息参数对象
 *
 */
public class OrgBaseInfoIn {
	// 企业ID
	private String id;
	// 服务签名
	private String sign;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
