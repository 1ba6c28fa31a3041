/*
 * Request parameters for one page of the bill list: the page number and the service signature.
 */
package com.velvozo.app.bean;

/**
 * 获取账单列表参数对象
 *
 */
public class GetBillListIn {
	// 页码
	private int pageIndex;
	// 服务签名
	private String sign;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
