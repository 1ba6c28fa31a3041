/*
 * Holds one record as plain mutable state, with a getter and a setter for every field and no other
 * behaviour. A new instance starts with every String and the Date at null and both ints at 0.
 * Setters store their input unchanged, with no checks, trimming or conversion, so null, empty or
 * duplicate values are kept as given.
 */
package com.velvozo.app.bean.compinfo;

import java.util.Date;

//商标信息
public class CrOrgTrademarkBean {
	
	/**
	 * xh and id are primitive ints, so a record that never had them set reads 0, which cannot be
	 * told apart from an explicitly stored 0.
	 */
	private int xh;		//序号
	private String sbzs;
	private String sbmc;
	private String zch;
	/**
	 * zcsj and hqrq are kept as raw text like the other String fields; nothing here parses or
	 * checks their format, so any string is accepted.
	 */
	private String zcsj;
	private String flh;
	private String zcgb;
	private String qqx;
	private String sbta;
	private String qtbz;
	private String bz;
	private String jlxz;
	private String xxly;
	private String lj;
	private String hqrq;
	private String bzxx;
	private int id;
	/**
	 * gxsj is the only mutable reference field: setGxsj keeps the caller's Date object and getGxsj
	 * returns that same object, so changing the Date afterwards through either reference changes
	 * this record too.
	 */
	private Date gxsj;
	private String gxr;
	private String zt;
	private String lsq;		//连锁群
	private String splb;	//商品类别
	private String sqrm;	//申请人名

	public int getXh() {
		return xh;
	}
	public void setXh(int xh) {
		this.xh = xh;
	}
	public String getSbzs() {
		return sbzs;
	}
	public void setSbzs(String sbzs) {
		this.sbzs = sbzs;
	}
	public String getSbmc() {
		return sbmc;
	}
	public void setSbmc(String sbmc) {
		this.sbmc = sbmc;
	}
	public String getZch() {
		return zch;
	}
	public void setZch(String zch) {
		this.zch = zch;
	}
	public String getZcsj() {
		return zcsj;
	}
	public void setZcsj(String zcsj) {
		this.zcsj = zcsj;
	}
	public String getFlh() {
		return flh;
	}
	public void setFlh(String flh) {
		this.flh = flh;
	}
	public String getZcgb() {
		return zcgb;
	}
	public void setZcgb(String zcgb) {
		this.zcgb = zcgb;
	}
	public String getQqx() {
		return qqx;
	}
	public void setQqx(String qqx) {
		this.qqx = qqx;
	}
	public String getSbta() {
		return sbta;
	}
	public void setSbta(String sbta) {
		this.sbta = sbta;
	}
	public String getQtbz() {
		return qtbz;
	}
	public void setQtbz(String qtbz) {
		this.qtbz = qtbz;
	}
	public String getBz() {
		return bz;
	}
	public void setBz(String bz) {
		this.bz = bz;
	}
	public String getJlxz() {
		return jlxz;
	}
	public void setJlxz(String jlxz) {
		this.jlxz = jlxz;
	}
	public String getXxly() {
		return xxly;
	}
	public void setXxly(String xxly) {
		this.xxly = xxly;
	}
	public String getLj() {
		return lj;
	}
	public void setLj(String lj) {
		this.lj = lj;
	}
	public String getHqrq() {
		return hqrq;
	}
	public void setHqrq(String hqrq) {
		this.hqrq = hqrq;
	}
	public String getBzxx() {
		return bzxx;
	}
	public void setBzxx(String bzxx) {
		this.bzxx = bzxx;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public Date getGxsj() {
		return gxsj;
	}
	public void setGxsj(Date gxsj) {
		this.gxsj = gxsj;
	}
	public String getGxr() {
		return gxr;
	}
	public void setGxr(String gxr) {
		this.gxr = gxr;
	}
	public String getZt() {
		return zt;
	}
	public void setZt(String zt) {
		this.zt = zt;
	}
	public String getLsq() {
		return lsq;
	}
	public void setLsq(String lsq) {
		this.lsq = lsq;
	}
	public String getSplb() {
		return splb;
	}
	public void setSplb(String splb) {
		this.splb = splb;
	}
	public String getSqrm() {
		return sqrm;
	}
	public void setSqrm(String sqrm) {
		this.sqrm = sqrm;
	}
}
