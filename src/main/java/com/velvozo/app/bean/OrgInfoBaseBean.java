/*
 * Holds a company's base profile: name, operating status, view count, update time, years since
 * founding, registered capital, email, phone, follow count and follow status.
 */
package com.velvozo.app.bean;

/**
 * 企业基本信息对象
 *
 */
public class OrgInfoBaseBean {
	// 企业名称
	private String mc;
	// 经营状态
	private String zt;
	// 浏览次数
	private int llcs;
	// 更新时间
	private String gxsj;
	// 成立年数
	private String clns;
	// 注册资本
	private String zczb;
	// 邮箱
	private String yx;
	// 电话
	private String dh;
	// 关注次数
	private int gzcs;
	// 关注状态
	private boolean gzzt;

	public String getMc() {
		return mc;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public String getZt() {
		return zt;
	}

	public void setZt(String zt) {
		this.zt = zt;
	}

	/**
	 * The view count is a primitive int, so an unset value reads as 0 rather than null.
	 */
	public int getLlcs() {
		return llcs;
	}

	public void setLlcs(int llcs) {
		this.llcs = llcs;
	}

	public String getGxsj() {
		return gxsj;
	}

	public void setGxsj(String gxsj) {
		this.gxsj = gxsj;
	}

	public String getClns() {
		return clns;
	}

	public void setClns(String clns) {
		this.clns = clns;
	}

	public String getZczb() {
		return zczb;
	}

	public void setZczb(String zczb) {
		this.zczb = zczb;
	}

	public String getYx() {
		return yx;
	}

	public void setYx(String yx) {
		this.yx = yx;
	}

	public String getDh() {
		return dh;
	}

	public void setDh(String dh) {
		this.dh = dh;
	}

	public int getGzcs() {
		return gzcs;
	}

	public void setGzcs(int gzcs) {
		this.gzcs = gzcs;
	}

	/**
	 * gzzt is a primitive boolean read through isGzzt, so it is false until set.
	 */
	public boolean isGzzt() {
		return gzzt;
	}

	public void setGzzt(boolean gzzt) {
		this.gzzt = gzzt;
	}

}
