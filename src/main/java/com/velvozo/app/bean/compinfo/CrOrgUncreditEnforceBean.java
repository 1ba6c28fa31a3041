/*
 * Carries one record as mutable fields, each with one getter and one setter, though the accessor
 * pairs are listed in a different order from the declarations. Instances start with every String
 * and the Date at null and both ints at zero. Setters store input unchanged without checks, and
 * getters return the stored value. The class adds no logic beyond keeping state between whoever
 * fills it and whoever reads it, and equals is inherited from Object, so two records with equal
 * content are still distinct objects.
 */
package com.velvozo.app.bean.compinfo;

import java.util.Date;

//失信被执行人信息
public class CrOrgUncreditEnforceBean {
	
	/**
	 * xh is an int here, while OrgAdjudicationIn carries its xh as a String, so code passing a
	 * value from one to the other must convert it, and Integer.parseInt throws on non-numeric or
	 * empty text. Like id, it reads 0 when never set.
	 */
	private int xh; //序号
	private String zjhm;
	private String ajbh;
	private String ylx;
	/**
	 * md5 is an ordinary String; nothing in this class computes or verifies it, so it holds
	 * whatever the caller sets.
	 */
	private String md5;
	private String lasj;
	private String zxfy;
	private String lxqk;
	private String gbsj;
	private String xxxx;
	private String zt;
	private String jtqx;
	private int id;
	/**
	 * setGxsj keeps the caller's Date object and getGxsj returns it as is, so mutating that Date
	 * later alters the value this record reports.
	 */
	private Date gxsj;
	private String gxr;
	private String bz;
	
	
	private String bzxrxm;
	private String fddbr;
	private String gbdq;
	private String sf;
	private String yjwh;		//依据文号
	private String yjdw;		//依据单位
	private String gzcs;		//工作场所
	private String xxly;		//信息来源
	private String hqrq;		//获取日期
	private String fylx;		//法院类型
	private String fyly;		//法院来源
	private String ajfl;		//案件分类
	private String jday;		//执行标的
	/**
	 * jday and sjje are Strings rather than numeric types, so no arithmetic, rounding or range
	 * check happens here, and empty or non-numeric text is kept as is.
	 */
	private String sjje;		//实际金额
	private String ajzt;		//案件状态
	/**
	 * flws is a String rather than a boolean, so whatever representation the caller uses is stored
	 * without being normalised.
	 */
	private String flws;		//存法律文书与否
	private String qtxx;		//其它信息
	private String lj;			//链接
	private String bzxx;		//标准信息
	private String wlx;	
	
	public int getXh() {
		return xh;
	}
	public void setXh(int xh) {
		this.xh = xh;
	}
	public String getBzxrxm() {
		return bzxrxm;
	}
	public void setBzxrxm(String bzxrxm) {
		this.bzxrxm = bzxrxm;
	}
	public String getZjhm() {
		return zjhm;
	}
	public void setZjhm(String zjhm) {
		this.zjhm = zjhm;
	}
	public String getFddbr() {
		return fddbr;
	}
	public void setFddbr(String fddbr) {
		this.fddbr = fddbr;
	}
	public String getZxfy() {
		return zxfy;
	}
	public void setZxfy(String zxfy) {
		this.zxfy = zxfy;
	}
	public String getGbdq() {
		return gbdq;
	}
	public void setGbdq(String gbdq) {
		this.gbdq = gbdq;
	}
	public String getSf() {
		return sf;
	}
	public void setSf(String sf) {
		this.sf = sf;
	}
	public String getYjwh() {
		return yjwh;
	}
	public void setYjwh(String yjwh) {
		this.yjwh = yjwh;
	}
	public String getLasj() {
		return lasj;
	}
	public void setLasj(String lasj) {
		this.lasj = lasj;
	}
	public String getAjbh() {
		return ajbh;
	}
	public void setAjbh(String ajbh) {
		this.ajbh = ajbh;
	}
	public String getYjdw() {
		return yjdw;
	}
	public void setYjdw(String yjdw) {
		this.yjdw = yjdw;
	}
	public String getLxqk() {
		return lxqk;
	}
	public void setLxqk(String lxqk) {
		this.lxqk = lxqk;
	}
	public String getGbsj() {
		return gbsj;
	}
	public void setGbsj(String gbsj) {
		this.gbsj = gbsj;
	}
	public String getGzcs() {
		return gzcs;
	}
	public void setGzcs(String gzcs) {
		this.gzcs = gzcs;
	}
	public String getXxly() {
		return xxly;
	}
	public void setXxly(String xxly) {
		this.xxly = xxly;
	}
	public String getHqrq() {
		return hqrq;
	}
	public void setHqrq(String hqrq) {
		this.hqrq = hqrq;
	}
	public String getFylx() {
		return fylx;
	}
	public void setFylx(String fylx) {
		this.fylx = fylx;
	}
	public String getFyly() {
		return fyly;
	}
	public void setFyly(String fyly) {
		this.fyly = fyly;
	}
	public String getAjfl() {
		return ajfl;
	}
	public void setAjfl(String ajfl) {
		this.ajfl = ajfl;
	}
	public String getJday() {
		return jday;
	}
	public void setJday(String jday) {
		this.jday = jday;
	}
	public String getSjje() {
		return sjje;
	}
	public void setSjje(String sjje) {
		this.sjje = sjje;
	}
	public String getAjzt() {
		return ajzt;
	}
	public void setAjzt(String ajzt) {
		this.ajzt = ajzt;
	}
	public String getXxxx() {
		return xxxx;
	}
	public void setXxxx(String xxxx) {
		this.xxxx = xxxx;
	}
	public String getQtxx() {
		return qtxx;
	}
	public void setQtxx(String qtxx) {
		this.qtxx = qtxx;
	}
	public String getBz() {
		return bz;
	}
	public void setBz(String bz) {
		this.bz = bz;
	}
	public String getLj() {
		return lj;
	}
	public void setLj(String lj) {
		this.lj = lj;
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
	public String getYlx() {
		return ylx;
	}
	public void setYlx(String ylx) {
		this.ylx = ylx;
	}
	public String getWlx() {
		return wlx;
	}
	public void setWlx(String wlx) {
		this.wlx = wlx;
	}
	public String getMd5() {
		return md5;
	}
	public void setMd5(String md5) {
		this.md5 = md5;
	}
	public String getFlws() {
		return flws;
	}
	public void setFlws(String flws) {
		this.flws = flws;
	}
	public String getJtqx() {
		return jtqx;
	}
	public void setJtqx(String jtqx) {
		this.jtqx = jtqx;
	}
}
