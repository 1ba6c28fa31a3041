/*
 * Holds one record as thirteen private fields, each behind a get/set pair that only returns or
 * assigns it: two ints (xh, id), one Date (gxsj) and ten Strings. No field is derived from
 * another, and no setter validates its argument.
 */
package com.velvozo.app.bean.compinfo;

import java.util.Date;

public class CrOrgReportmodifyBean {
    private int xh;
    private String xgsx;
    /**
     * xgq and xgh are independent fields; nothing here compares them or requires both to be set.
     */
    private String xgq;
    private String xgh;
    /**
     * xgrq is a String, unlike gxsj, so no date format is checked on it.
     */
    private String xgrq;
    private String hqrq;
    private String gxrq;
    private String bzxx;
    private int id;
    private Date gxsj;
    private String gxr;
    private String zt;
    /**
     * md5 keeps only what setMd5 last stored; it is not recomputed when the other fields change.
     */
    private String md5;

	public int getXh() {
		return xh;
	}

	public void setXh(int xh) {
		this.xh = xh;
	}

	public String getXgsx() {
        return xgsx;
    }

    public void setXgsx(String xgsx) {
        this.xgsx = xgsx;
    }

    public String getXgq() {
        return xgq;
    }

    public void setXgq(String xgq) {
        this.xgq = xgq;
    }

    public String getXgh() {
        return xgh;
    }

    public void setXgh(String xgh) {
        this.xgh = xgh;
    }

    public String getXgrq() {
        return xgrq;
    }

    public void setXgrq(String xgrq) {
        this.xgrq = xgrq;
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

    /**
     * The given Date object is stored as is, so later changes to it by the caller show through
     * getGxsj.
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

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}
}
