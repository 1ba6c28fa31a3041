/*
 * Holds one search hit as eleven string properties with plain accessors and no parsing. The search
 * result adapter strips <em> markers from mc, qymc, fddbr and clsj. It shows jyzt as status text,
 * shows gd and cpmc after labels, and appends zcbz to zczb.
 */
package com.velvozo.app.bean;

public class OrgInfoBean {

	private String id;
	private String mc;
	private String qymc;
	private String clsj;
	private String fddbr;
	private String gd;
	private String cpmc;
	private String jyzt;
	private String zczb;
	private String zcbz;
	private String flag;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMc() {
		return mc;
	}
	public void setMc(String mc) {
		this.mc = mc;
	}
	public String getQymc() {
		return qymc;
	}
	public void setQymc(String qymc) {
		this.qymc = qymc;
	}
	public String getClsj() {
		return clsj;
	}
	public void setClsj(String clsj) {
		this.clsj = clsj;
	}
	public String getFddbr() {
		return fddbr;
	}
	public void setFddbr(String fddbr) {
		this.fddbr = fddbr;
	}
	public String getGd() {
		return gd;
	}
	public void setGd(String gd) {
		this.gd = gd;
	}
	public String getCpmc() {
		return cpmc;
	}
	public void setCpmc(String cpmc) {
		this.cpmc = cpmc;
	}
	public String getJyzt() {
		return jyzt;
	}
	public void setJyzt(String jyzt) {
		this.jyzt = jyzt;
	}
	/**
	 * Kept as text, even though the adapter requires it to parse as an int when it is non-empty.
	 */
	public String getZczb() {
		return zczb;
	}
	public void setZczb(String zczb) {
		this.zczb = zczb;
	}
	public String getZcbz() {
		return zcbz;
	}
	public void setZcbz(String zcbz) {
		this.zcbz = zcbz;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	
}
