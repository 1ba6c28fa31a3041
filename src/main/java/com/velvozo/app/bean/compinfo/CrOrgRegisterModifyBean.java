/*
 * Holds one record in sixteen private fields, each read and written through a get/set pair that
 * only returns or assigns that field. Nothing is checked or derived, and no method touches another
 * field, so callers may fill the fields in any order and may set null, empty or any text.
 */
package com.velvozo.app.bean.compinfo;

import java.util.Date;

public class CrOrgRegisterModifyBean {
    /**
     * xh and id are primitive ints, so a bean whose setters were never called reports 0 for both,
     * and a caller cannot tell 0 from unset.
     */
    private int xh;
    private String bgrq;
    private String bgxm;
	private String bgq;
	private String bgh;
    private String jlxz;
    private String xxly;
    private String lj;
    private String hqrq;
    private String gxrq;
    private String bzxx;
    private int id;
    /**
     * gxsj is the only Date field; the other thirteen non-int fields are Strings, so no format is
     * enforced when they are set.
     */
    private Date gxsj;
    private String gxr;
    private String zt;
    /**
     * md5 holds only what setMd5 was given; no method here computes it from the other fields, so
     * it does not change when they change.
     */
    private String md5;

	public int getXh() {
		return xh;
	}

	public void setXh(int xh) {
		this.xh = xh;
	}

	public String getBgrq() {
		return bgrq;
	}

	public void setBgrq(String bgrq) {
		this.bgrq = bgrq;
	}

	public String getBgxm() {
		return bgxm;
	}

	public void setBgxm(String bgxm) {
		this.bgxm = bgxm;
	}

	public String getBgq() {
        return bgq;
    }

    public void setBgq(String bgq) {
        this.bgq = bgq;
    }

    public String getBgh() {
        return bgh;
    }

    public void setBgh(String bgh) {
        this.bgh = bgh;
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
     * The Date instance passed in is kept as is, so getGxsj returns that same object and later
     * changes made to it by the caller show through.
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

	public String getJlxz() {
		return jlxz;
	}

	public void setJlxz(String jlxz) {
		this.jlxz = jlxz;
	}
}
