/*
 * Carries the parameters of an enterprise search request: a free-text keyword, a page number, int
 * codes that filter by result type, registered capital, founding time and area, a sort code, and
 * the service signature. Each numeric field reads as 0 when never set, and the class only stores
 * values without checking any of them.
 */
package com.velvozo.app.bean;

/**
 * 企业搜索参数对象
 *
 */
public class OrgSearchIn {
	// 关键字
	private String keyword;
	// 页码
	private int pageIndex;
	// 结果类型
	private int type;
	// 注册资本
	private int capital;
	// 成立时间
	private int foundingTime;
	// 地区编码
	private int area;
	// 排序
	private int sort;
	// 服务签名
	private String sign;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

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

	public int getCapital() {
		return capital;
	}

	public void setCapital(int capital) {
		this.capital = capital;
	}

	public int getFoundingTime() {
		return foundingTime;
	}

	public void setFoundingTime(int foundingTime) {
		this.foundingTime = foundingTime;
	}

	public int getArea() {
		return area;
	}

	public void setArea(int area) {
		this.area = area;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
