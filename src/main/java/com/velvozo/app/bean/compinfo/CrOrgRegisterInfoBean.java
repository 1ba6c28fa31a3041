/*
 * Holds an enterprise's business registration details: registered capital, legal representative,
 * founding date, operating status, registration number, enterprise type, registered address,
 * business scope, operating term and registering authority. All ten fields are strings, so capital
 * and dates cannot be compared numerically without parsing. The class sets no defaults, so any
 * field never set stays null.
 */
package com.velvozo.app.bean.compinfo;

//工商注册信息
public class CrOrgRegisterInfoBean {
	private String zczb;		//注册资本
	private String fr;		//法定代表人
	private String clsj;		//成立时间
	private String qyzt;		//经营状态
	private String gsh;		//工商注册号
	private String qyxz;		//企业性质
	private String zcdz;		//注册地址
	private String jyfw;		//经营范围
	private String jyqx;		//经营期限
	private String zcjg;		//登记机关

	public String getZczb() {
		return zczb;
	}

	public void setZczb(String zczb) {
		this.zczb = zczb;
	}

	public String getFr() {
		return fr;
	}

	public void setFr(String fr) {
		this.fr = fr;
	}

	public String getClsj() {
		return clsj;
	}

	public void setClsj(String clsj) {
		this.clsj = clsj;
	}

	public String getQyzt() {
		return qyzt;
	}

	public void setQyzt(String qyzt) {
		this.qyzt = qyzt;
	}

	public String getGsh() {
		return gsh;
	}

	public void setGsh(String gsh) {
		this.gsh = gsh;
	}

	public String getQyxz() {
		return qyxz;
	}

	public void setQyxz(String qyxz) {
		this.qyxz = qyxz;
	}

	public String getZcdz() {
		return zcdz;
	}

	public void setZcdz(String zcdz) {
		this.zcdz = zcdz;
	}

	public String getJyfw() {
		return jyfw;
	}

	public void setJyfw(String jyfw) {
		this.jyfw = jyfw;
	}

	public String getJyqx() {
		return jyqx;
	}

	public void setJyqx(String jyqx) {
		this.jyqx = jyqx;
	}

	public String getZcjg() {
		return zcjg;
	}

	public void setZcjg(String zcjg) {
		this.zcjg = zcjg;
	}

}
