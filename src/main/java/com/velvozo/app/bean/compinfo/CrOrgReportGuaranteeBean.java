/*
 * Stores one record in twenty-seven private fields, each exposed through a get/set pair that
 * returns or assigns it with no checks. There are two ints (xh, id), one Date (gxsj) and
 * twenty-four Strings, so values arrive and leave exactly as given, including null. No accessor
 * reads or writes another field, so nothing ties the fields together and the order of setter calls
 * does not matter.
 */
package com.velvozo.app.bean.compinfo;

import java.util.Date;

public class CrOrgReportGuaranteeBean {
	/**
	 * xh is a primitive int: it reads as 0 until set and can never hold null.
	 */
	private int xh;
    /**
     * sfdb lives on this bean alone; setting it does not affect any other field or bean.
     */
    private String sfdb;
    private String zqr;

	private String zwr;

	private String zzqzl;

	/**
	 * zzqse is a String, so amount-like text is held verbatim without parsing; any arithmetic on
	 * it must parse it first.
	 */
	private String zzqse;

	private String zwqx;

	private String bzqj;

	private String dbfs;

	private String dbfw;

	private String bzh;

	private String dbf;

	private String bdbf;

	private String dwdb;

	private String jsdb;

	/**
	 * bz and bzxx are separate fields with separate accessors; a value set through one is never
	 * visible through the other.
	 */
	private String bz;

	private String jlxz;
    private String xxly;
    private String lj;
    private String hqrq;
    private String gxrq;
    private String bzxx;
    /**
     * id, like xh, is a primitive int, so an unassigned id is 0, not null.
     */
    private int id;
    /**
     * gxsj is the only Date among the twenty-seven fields.
     */
    private Date gxsj;
    private String gxr;
    private String zt;
    /**
     * md5 is never computed here from the other fields; it is whatever setMd5 last stored, or
     * null.
     */
    private String md5;

	public int getXh() {
		return xh;
	}

	public void setXh(int xh) {
		this.xh = xh;
	}

	public String getSfdb() {
		return sfdb;
	}

	public void setSfdb(String sfdb) {
		this.sfdb = sfdb;
	}

	public String getZqr() {
        return zqr;
    }

    public void setZqr(String zqr) {
        this.zqr = zqr;
    }

    public String getZwr() {
        return zwr;
    }

    public void setZwr(String zwr) {
        this.zwr = zwr;
    }

    public String getZzqzl() {
        return zzqzl;
    }

    public void setZzqzl(String zzqzl) {
        this.zzqzl = zzqzl;
    }

    public String getZzqse() {
        return zzqse;
    }

    public void setZzqse(String zzqse) {
        this.zzqse = zzqse;
    }

    public String getZwqx() {
        return zwqx;
    }

    public void setZwqx(String zwqx) {
        this.zwqx = zwqx;
    }

    public String getBzqj() {
        return bzqj;
    }

    public void setBzqj(String bzqj) {
        this.bzqj = bzqj;
    }

    public String getDbfs() {
        return dbfs;
    }

    public void setDbfs(String dbfs) {
        this.dbfs = dbfs;
    }

    public String getDbfw() {
        return dbfw;
    }

    public void setDbfw(String dbfw) {
        this.dbfw = dbfw;
    }

    public String getBzh() {
        return bzh;
    }

    public void setBzh(String bzh) {
        this.bzh = bzh;
    }

    public String getDbf() {
        return dbf;
    }

    public void setDbf(String dbf) {
        this.dbf = dbf;
    }

    public String getBdbf() {
        return bdbf;
    }

    public void setBdbf(String bdbf) {
        this.bdbf = bdbf;
    }

    public String getDwdb() {
        return dwdb;
    }

    public void setDwdb(String dwdb) {
        this.dwdb = dwdb;
    }

    /**
     * jsdb and dwdb are plain Strings with no link between them; setting one leaves the other
     * unchanged.
     */
    public String getJsdb() {
        return jsdb;
    }

    public void setJsdb(String jsdb) {
        this.jsdb = jsdb;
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
	 * Keeps the given Date object itself rather than a copy, so the caller and the bean refer to
	 * the same instance.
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
