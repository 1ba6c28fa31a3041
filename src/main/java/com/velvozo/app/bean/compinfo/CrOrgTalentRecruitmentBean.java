/*
 * Carries one record in thirty private fields, each read and written by a get/set pair that
 * returns or assigns only that field. The fields are two ints (xh, id) that default to 0, one Date
 * (gxsj) and twenty-seven Strings that default to null. No accessor checks, trims or derives a
 * value, and no field depends on another, so callers may set them in any order and later sets
 * overwrite earlier ones.
 */
package com.velvozo.app.bean.compinfo;

import java.util.Date;

public class CrOrgTalentRecruitmentBean {
	/**
	 * xh is a primitive int, so an unset bean reports 0 and cannot represent null.
	 */
	private int xh;
    private String zwmc;
    private String xz;
    /**
     * zprs is a String, so count-like text is held unparsed; "", "abc" and null are all accepted.
     */
    private String zprs;
    /**
     * fbrq is text, not a Date, so it is neither parsed nor compared with gxsj.
     */
    private String fbrq;
    private String gshy;
    private String gsxz;
    private String gsgm;
	private String gsdz;
	private String gswz;
	private String gzdz;
	private String gznx;
	private String xl;
	private String yyyq;
	private String zwms;
	private String xcfl;
	private String zwzn;
	private String zwbq;
	private String gzxz;
    /**
     * The nine fields from jlxz through md5 share their names with fields of
     * CrOrgReportGuaranteeBean, but each bean keeps its own copy and nothing here links them.
     */
    private String jlxz;
    private String xxly;
    private String lj;
    private String hqrq;
    private String gxrq;
    private String bzxx;
    /**
     * id is a primitive int, so it reads as 0 until setId is called.
     */
    private int id;
    /**
     * gxsj is the only Date field among the thirty.
     */
    private Date gxsj;
    private String gxr;
    private String zt;
    /**
     * md5 is stored only as given; no method in this bean computes it from the other fields.
     */
    private String md5;

	public int getXh() {
		return xh;
	}

	public void setXh(int xh) {
		this.xh = xh;
	}

	public String getZwmc() {
        return zwmc;
    }

    public void setZwmc(String zwmc) {
        this.zwmc = zwmc;
    }

    public String getXz() {
        return xz;
    }

    public void setXz(String xz) {
        this.xz = xz;
    }

    public String getZprs() {
        return zprs;
    }

    public void setZprs(String zprs) {
        this.zprs = zprs;
    }

    public String getFbrq() {
        return fbrq;
    }

    public void setFbrq(String fbrq) {
        this.fbrq = fbrq;
    }

    public String getGshy() {
        return gshy;
    }

    public void setGshy(String gshy) {
        this.gshy = gshy;
    }

    public String getGsxz() {
        return gsxz;
    }

    public void setGsxz(String gsxz) {
        this.gsxz = gsxz;
    }

    public String getGsgm() {
        return gsgm;
    }

    public void setGsgm(String gsgm) {
        this.gsgm = gsgm;
    }

    public String getGsdz() {
        return gsdz;
    }

    public void setGsdz(String gsdz) {
        this.gsdz = gsdz;
    }

    public String getGswz() {
        return gswz;
    }

    public void setGswz(String gswz) {
        this.gswz = gswz;
    }

    public String getGzdz() {
        return gzdz;
    }

    public void setGzdz(String gzdz) {
        this.gzdz = gzdz;
    }

    public String getGznx() {
        return gznx;
    }

    public void setGznx(String gznx) {
        this.gznx = gznx;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getYyyq() {
        return yyyq;
    }

    public void setYyyq(String yyyq) {
        this.yyyq = yyyq;
    }

    public String getZwms() {
        return zwms;
    }

    public void setZwms(String zwms) {
        this.zwms = zwms;
    }

    public String getXcfl() {
        return xcfl;
    }

    public void setXcfl(String xcfl) {
        this.xcfl = xcfl;
    }

    public String getZwzn() {
        return zwzn;
    }

    public void setZwzn(String zwzn) {
        this.zwzn = zwzn;
    }

    public String getZwbq() {
        return zwbq;
    }

    public void setZwbq(String zwbq) {
        this.zwbq = zwbq;
    }

    public String getGzxz() {
        return gzxz;
    }

    public void setGzxz(String gzxz) {
        this.gzxz = gzxz;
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
	 * Keeps the passed Date reference rather than a copy, so the caller's later changes to it
	 * appear through getGxsj.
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

	/**
	 * Overwrites md5 with no check; passing null clears it.
	 */
	public void setMd5(String md5) {
		this.md5 = md5;
	}
}
