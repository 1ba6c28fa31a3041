/*
 * Requests one kind of enterprise detail by enterprise ID and an information-type string, with a
 * page number and the service signature. The page number is an int, so it reads as 0 when never
 * set.
 */
package com.velvozo.app.bean.compinfo;

//企业详情输入
public class OrgDetailIn {
	private String id;		//企业ID
	private int pageIndex;		//页码
	private String type;		//信息类型
	private String sign;		//服务签名

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
