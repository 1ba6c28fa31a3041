/*
 * Request parameters for the hot-search query, holding only the service signature.
 */
package com.velvozo.app.bean;

/**
 * 热搜参数对象
 *
 */
public class HotSearchIn {
	// 服务签名
	private String sign;

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
