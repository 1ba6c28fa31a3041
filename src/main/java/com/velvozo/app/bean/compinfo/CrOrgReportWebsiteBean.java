/*
 * Stores one record in twelve private fields with get/set pairs that simply return or assign them:
 * two ints (xh, id) that default to 0, one Date (gxsj) and nine Strings that default to null. No
 * accessor validates input or touches another field, so the fields may be filled in any order.
 */
package com.velvozo.app.bean.compinfo;

import java.util.Date;

public class CrOrgReportWebsiteBean {
    private int xh;
    /**
     * bsnf is a String, so year-like or numeric text is kept verbatim and not checked.
     */
    private String bsnf;
    private String lx;
    private String mc;
    /**
     * wz is a plain String; no format is checked when it is set.
     */
    private String wz;
    private String hqrq;
    private String gxrq;
    private String bzxx;
    private int id;
    private Date gxsj;
    private String gxr;
    private String zt;

	public int getXh() {
		return xh;
	}

	public void setXh(int xh) {
		this.xh = xh;
	}

	public String getBsnf() {
        return bsnf;
    }

    public void setBsnf(String bsnf) {
        this.bsnf = bsnf;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getWz() {
        return wz;
    }

    public void setWz(String wz) {
        this.wz = wz;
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

    /**
     * Stores the caller's Date instance directly, so the caller and the bean refer to the same
     * object.
     */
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
