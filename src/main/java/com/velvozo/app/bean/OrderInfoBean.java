/*
 * Holds one order as eleven plain properties, each with a getter and setter and no checks or
 * conversion. The time is a java.util.Date and the price a primitive double, so an unset price
 * reads 0.0 while every other unset field reads null. Each code field has a separate description
 * field, and setting one never changes the other.
 */
package com.velvozo.app.bean;

import java.util.Date;

public class OrderInfoBean {

	// 订单号
	private String ddh;
	// 订单时间
	private Date ddsj;
	// 订单名称
	private String ddmc;
	// 订单类型
	private String ddlx;
	// 订单类型描述
	private String ddlxms;
	// 订单价格
	private double ddjg;
	// 订单状态
	private String ddzt;
	// 订单状态描述
	private String ddztms;
	// 报告状态
	private String bgzt;
	// 报告状态描述
	private String bgztms;
	// 报告地址
	private String bgdz;

	public String getDdh() {
		return ddh;
	}

	public void setDdh(String ddh) {
		this.ddh = ddh;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changing it changes the bean.
	 */
	public Date getDdsj() {
		return ddsj;
	}

	public void setDdsj(Date ddsj) {
		this.ddsj = ddsj;
	}

	public String getDdmc() {
		return ddmc;
	}

	public void setDdmc(String ddmc) {
		this.ddmc = ddmc;
	}

	public String getDdlx() {
		return ddlx;
	}

	public void setDdlx(String ddlx) {
		this.ddlx = ddlx;
	}

	public String getDdlxms() {
		return ddlxms;
	}

	public void setDdlxms(String ddlxms) {
		this.ddlxms = ddlxms;
	}

	public double getDdjg() {
		return ddjg;
	}

	public void setDdjg(double ddjg) {
		this.ddjg = ddjg;
	}

	public String getDdzt() {
		return ddzt;
	}

	public void setDdzt(String ddzt) {
		this.ddzt = ddzt;
	}

	public String getDdztms() {
		return ddztms;
	}

	public void setDdztms(String ddztms) {
		this.ddztms = ddztms;
	}

	public String getBgzt() {
		return bgzt;
	}

	public void setBgzt(String bgzt) {
		this.bgzt = bgzt;
	}

	public String getBgztms() {
		return bgztms;
	}

	public void setBgztms(String bgztms) {
		this.bgztms = bgztms;
	}

	public String getBgdz() {
		return bgdz;
	}

	public void setBgdz(String bgdz) {
		this.bgdz = bgdz;
	}

}
