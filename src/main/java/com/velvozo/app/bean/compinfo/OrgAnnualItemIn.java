/*
 * Requests one part of an enterprise's annual report. It names the enterprise, the report's
 * encrypted serial, its data source, which information type to return, and the service signature.
 * The source is an int, so an unset source reads as 0 rather than null.
 */
package com.velvozo.app.bean.compinfo;

//企业年报item信息输入
public class OrgAnnualItemIn {
	private String id;		//企业ID
	private String xh;		//年报加密序号
	private int source;		//数据来源
	private String type;		//年报信息类型
	private String sign;		//服务签名

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getXh() {
		return xh;
	}

	public void setXh(String xh) {
		this.xh = xh;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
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
