/*
 * Carries two String inputs, both null until set; xh stays text, so no numeric parsing happens
 * here.
 */
package com.velvozo.app.bean.compinfo;

//行政处罚信息输入
public class OrgAdjudicationIn {
	
	private String sign;	// 企业标识
	private String xh;	// 序号
	
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getXh() {
		return xh;
	}
	public void setXh(String xh) {
		this.xh = xh;
	}
}
