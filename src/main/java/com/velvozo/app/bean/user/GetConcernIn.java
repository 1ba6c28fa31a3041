/*
 * Requests one page of the user's followed items of a given type, with the service signature. Page
 * and type are both ints that read as 0 when unset.
 */
package com.velvozo.app.bean.user;

/**
 * 获取关注列表参数对象
 *
 */
public class GetConcernIn {
	// 页码
	private int pageIndex;
	// 关注类型
	private int type;
	// 服务签名
	private String sign;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
