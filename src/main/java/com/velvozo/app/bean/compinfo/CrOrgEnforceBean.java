/*
 * Describes one enforcement case against the enterprise: its status, filing time, enforcing court,
 * case number and the amount subject to enforcement. The amount is a string, so a caller must
 * parse it before doing any arithmetic or currency formatting.
 */
package com.velvozo.app.bean.compinfo;

//被执行人信息
public class CrOrgEnforceBean {
	private String ajzt;		//案件状态
	private String lasj;		//立案时间
	private String zxfy;		//执行法院
	private String ajbh;		//案件编号
	private String sjje;		//执行标的

	public String getAjzt() {
		return ajzt;
	}

	public void setAjzt(String ajzt) {
		this.ajzt = ajzt;
	}

	public String getLasj() {
		return lasj;
	}

	public void setLasj(String lasj) {
		this.lasj = lasj;
	}

	public String getZxfy() {
		return zxfy;
	}

	public void setZxfy(String zxfy) {
		this.zxfy = zxfy;
	}

	public String getAjbh() {
		return ajbh;
	}

	public void setAjbh(String ajbh) {
		this.ajbh = ajbh;
	}

	public String getSjje() {
		return sjje;
	}

	public void setSjje(String sjje) {
		this.sjje = sjje;
	}

}
