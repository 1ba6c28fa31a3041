/*
 * Holds one publicly disclosed investment row as plain fields with accessors. Unlike
 * OrgOutboundInvestmentBean, it mixes String dates with one java.util.Date.
 */
package com.velvozo.app.bean.compinfo;

import java.util.Date;

/**
 * 企业对外投资信息
 */
public class PublicOrgInvestmentBean {

    private int xh; //序号

    private String mc;  //公示主体名称

    private String zch;  //注册号/统一社会信用代码

    /**
     * The amount and the ratio below stay as text, and no parsing or range check happens here.
     */
    private String rjcze;  //认缴出资额

    private String cgbl;  //出资比例

    /**
     * hqrq and gxrq are kept as text while gxsj below is a Date, so the two kinds of date need
     * different handling.
     */
    private String hqrq;  //获取日期

    private String gxrq;  //更新日期

    private int id; //名称ID

    /**
     * Date is mutable, and getGxsj and setGxsj pass the same instance through, so changing the
     * returned Date also changes the value stored here.
     */
    private Date gxsj; //信息更新时间

    private String gxr; //信息更新人

    private String zt; //状态

    private String bzxx; //备注信息

	public int getXh() {
		return xh;
	}

	public void setXh(int xh) {
		this.xh = xh;
	}

	public String getMc() {
		return mc;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public String getZch() {
		return zch;
	}

	public void setZch(String zch) {
		this.zch = zch;
	}

	public String getRjcze() {
		return rjcze;
	}

	public void setRjcze(String rjcze) {
		this.rjcze = rjcze;
	}

	public String getCgbl() {
		return cgbl;
	}

	public void setCgbl(String cgbl) {
		this.cgbl = cgbl;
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

	public String getBzxx() {
		return bzxx;
	}

	public void setBzxx(String bzxx) {
		this.bzxx = bzxx;
	}
}
