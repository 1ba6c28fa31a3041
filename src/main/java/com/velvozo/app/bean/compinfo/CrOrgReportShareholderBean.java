/*
 * Holds one record as fourteen private fields behind get/set pairs that only return or assign
 * them: two ints (xh, id), one Date (gxsj) and eleven Strings. The sj-prefixed and rj-prefixed
 * triples reuse the property names of CrOrgShareholderContributionBean and
 * CrOrgShareholderSubscribedBean, but nothing here converts to or from those beans; any transfer
 * is done field by field by the caller.
 */
package com.velvozo.app.bean.compinfo;

import java.util.Date;

public class CrOrgReportShareholderBean {
    private int xh;
    /**
     * gd, like every String field here, accepts null and empty text without complaint.
     */
    private String gd;
    /**
     * sjczfs, sjcze and sjczrq match by name the three properties of
     * CrOrgShareholderContributionBean.
     */
    private String sjczfs;
    private String sjcze;
    private String sjczrq;
    /**
     * rjczrq, rjczfs and rjcze match by name the three properties of
     * CrOrgShareholderSubscribedBean.
     */
    private String rjczrq;
    private String rjczfs;
    private String rjcze;
    /**
     * czbl is stored as text, so no numeric range or format is enforced on it.
     */
    private String czbl;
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

    public String getGd() {
        return gd;
    }

    public void setGd(String gd) {
        this.gd = gd;
    }

    public String getSjczfs() {
        return sjczfs;
    }

    public void setSjczfs(String sjczfs) {
        this.sjczfs = sjczfs;
    }

    public String getSjcze() {
        return sjcze;
    }

    public void setSjcze(String sjcze) {
        this.sjcze = sjcze;
    }

    public String getSjczrq() {
        return sjczrq;
    }

    public void setSjczrq(String sjczrq) {
        this.sjczrq = sjczrq;
    }

    public String getRjczrq() {
        return rjczrq;
    }

    public void setRjczrq(String rjczrq) {
        this.rjczrq = rjczrq;
    }

    public String getRjczfs() {
        return rjczfs;
    }

    public void setRjczfs(String rjczfs) {
        this.rjczfs = rjczfs;
    }

    public String getRjcze() {
        return rjcze;
    }

    public void setRjcze(String rjcze) {
        this.rjcze = rjcze;
    }

    public String getCzbl() {
        return czbl;
    }

    public void setCzbl(String czbl) {
        this.czbl = czbl;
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
     * The Date reference is kept, not copied, so later changes to it by the caller are seen
     * through getGxsj.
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
}
