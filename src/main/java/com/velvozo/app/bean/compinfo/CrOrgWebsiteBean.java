/*
 * Keeps one record in mutable fields with paired getters and setters and no other behaviour.
 * Fields start at null or 0, setters store input without validation or trimming, and getters
 * return the last value stored. Because equals and hashCode come from Object, two instances with
 * identical content count as different, for example in a HashSet.
 */
package com.velvozo.app.bean.compinfo;

import java.util.Date;

//网站或网站信息
public class CrOrgWebsiteBean {
	/**
	 * xh and id are primitive ints defaulting to 0, so an unset value and a stored 0 look the same
	 * to readers.
	 */
	private int xh; 		//序号
	private String wz;
	private String zcgb;
	private String wzzt;
	private String wzmc;
	private String dwmc;
	/**
	 * gid is a String, so an identifier with leading zeros or letters is kept exactly, with no
	 * numeric conversion.
	 */
	private String gid;
	private String dwxz;
	private String dwzl;
	private String ba;
	private String zcrm;
	private String lxdh;
	private String lxdz;
	private String zcyx;
	private String ymmc;
	/**
	 * zcsj, dqsj, hqrq and gxrq are held as text, separate from the Date field gxsj, so this class
	 * never compares or orders them and accepts any format.
	 */
	private String zcsj;
	private String dqsj;
	private String qtxx;
	private String xxly;
	private String lj;
	private String hqrq;
	private String gxrq;
	private String bzxx;
	private int id;
	/**
	 * The Date passed to setGxsj is stored by reference and getGxsj returns that same object, so
	 * changes made to it outside show up here.
	 */
	private Date gxsj;
	private String gxr;
	private String zt;
	
	public int getXh() {
		return xh;
	}
	public void setXh(int xh) {
		this.xh = xh;
	}
	public String getWz() {
		return wz;
	}
	public void setWz(String wz) {
		this.wz = wz;
	}
	public String getZcgb() {
		return zcgb;
	}
	public void setZcgb(String zcgb) {
		this.zcgb = zcgb;
	}
	public String getWzzt() {
		return wzzt;
	}
	public void setWzzt(String wzzt) {
		this.wzzt = wzzt;
	}
	public String getWzmc() {
		return wzmc;
	}
	public void setWzmc(String wzmc) {
		this.wzmc = wzmc;
	}
	public String getDwmc() {
		return dwmc;
	}
	public void setDwmc(String dwmc) {
		this.dwmc = dwmc;
	}
	public String getGid() {
		return gid;
	}
	public void setGid(String gid) {
		this.gid = gid;
	}
	public String getDwxz() {
		return dwxz;
	}
	public void setDwxz(String dwxz) {
		this.dwxz = dwxz;
	}
	public String getDwzl() {
		return dwzl;
	}
	public void setDwzl(String dwzl) {
		this.dwzl = dwzl;
	}
	public String getBa() {
		return ba;
	}
	public void setBa(String ba) {
		this.ba = ba;
	}
	public String getZcrm() {
		return zcrm;
	}
	public void setZcrm(String zcrm) {
		this.zcrm = zcrm;
	}
	public String getLxdh() {
		return lxdh;
	}
	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}
	public String getLxdz() {
		return lxdz;
	}
	public void setLxdz(String lxdz) {
		this.lxdz = lxdz;
	}
	public String getZcyx() {
		return zcyx;
	}
	public void setZcyx(String zcyx) {
		this.zcyx = zcyx;
	}
	public String getYmmc() {
		return ymmc;
	}
	public void setYmmc(String ymmc) {
		this.ymmc = ymmc;
	}
	public String getZcsj() {
		return zcsj;
	}
	public void setZcsj(String zcsj) {
		this.zcsj = zcsj;
	}
	public String getDqsj() {
		return dqsj;
	}
	public void setDqsj(String dqsj) {
		this.dqsj = dqsj;
	}
	public String getQtxx() {
		return qtxx;
	}
	public void setQtxx(String qtxx) {
		this.qtxx = qtxx;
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
	public String getGxrq() {
		return gxrq;
	}
	public void setGxrq(String gxrq) {
		this.gxrq = gxrq;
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
}
