/*
 * Request parameters for the new-message count check, carrying only the service signature.
 */
package com.velvozo.app.bean;

/**
 * 检测新消息数量参数对象
 *
 */
public class CheckMessageIn {
	// 服务签名
	private String sign;

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
