/*
 * Holds the two values of a quick enterprise search request, the keyword and the service
 * signature, and checks neither of them.
 */
package com.velvozo.app.bean;

/**
 * 快速搜索参数对象
 *
 */
public class QuickSearchOrgIn {
	// 关键字
	private String keyword;
	// 服务签名
	private String sign;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
