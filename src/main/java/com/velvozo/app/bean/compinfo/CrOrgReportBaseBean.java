/*
 * Carries one record as twenty-three private fields with plain get/set pairs: two ints (xh, id),
 * one Date (gxsj) and twenty Strings. Each accessor only returns or assigns its own field, so
 * there is no shared state between properties, no required call order and no validation. Unlike
 * CrOrgRegisterModifyBean, it has no md5, jlxz, xxly or lj field, so code that copies between
 * these beans must skip those properties.
 */
package com.velvozo.app.bean.compinfo;

import java.util.Date;

public class CrOrgReportBaseBean {
    /**
     * xh defaults to 0 until setXh is called, because it is a primitive int rather than an
     * Integer.
     */
    private int xh;
    private String zch;
    private String qymc;
    private String lxdh;
    private String yzbm;
    private String txdz;
    private String dzyx;
    private String gqzr;
    private String qtgq;
    private String jyzt;
    private String sfwd;
    /**
     * cyrs is a String like the neighbouring fields, so numeric text is not parsed or
     * range-checked; "abc", "" and null are all kept unchanged.
     */
    private String cyrs;
    /**
     * sfdb is independent of the sfdb field in CrOrgReportGuaranteeBean; nothing here copies or
     * compares the two.
     */
    private String sfdb;
    private String lsgx;
    private String jyzxm;
    private String zjse;
    private String hqrq;
    private String gxrq;
    private String bzxx;
    /**
     * id is a primitive int, so it has no null state: an unassigned id reads as 0.
     */
    private int id;
    /**
     * gxsj is the one field typed as java.util.Date; every other non-int field is a String.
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

    public String getZch() {
        return zch;
    }

    public void setZch(String zch) {
        this.zch = zch;
    }


    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getYzbm() {
        return yzbm;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }

    public String getTxdz() {
        return txdz;
    }

    public void setTxdz(String txdz) {
        this.txdz = txdz;
    }

    public String getDzyx() {
        return dzyx;
    }

    public void setDzyx(String dzyx) {
        this.dzyx = dzyx;
    }

    public String getGqzr() {
        return gqzr;
    }

    public void setGqzr(String gqzr) {
        this.gqzr = gqzr;
    }

    public String getQtgq() {
        return qtgq;
    }

    public void setQtgq(String qtgq) {
        this.qtgq = qtgq;
    }

    public String getJyzt() {
        return jyzt;
    }

    public void setJyzt(String jyzt) {
        this.jyzt = jyzt;
    }

    public String getSfwd() {
        return sfwd;
    }

    public void setSfwd(String sfwd) {
        this.sfwd = sfwd;
    }

    public String getCyrs() {
        return cyrs;
    }

    public void setCyrs(String cyrs) {
        this.cyrs = cyrs;
    }

    public String getSfdb() {
        return sfdb;
    }

    public void setSfdb(String sfdb) {
        this.sfdb = sfdb;
    }

    public String getLsgx() {
        return lsgx;
    }

    public void setLsgx(String lsgx) {
        this.lsgx = lsgx;
    }

    public String getJyzxm() {
        return jyzxm;
    }

    public void setJyzxm(String jyzxm) {
        this.jyzxm = jyzxm;
    }

    public String getZjse() {
        return zjse;
    }

    public void setZjse(String zjse) {
        this.zjse = zjse;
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
     * Stores the caller's Date reference directly, so mutating that Date afterwards also changes
     * what getGxsj returns.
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

    /**
     * The bzxx accessors come after those of the later-declared fields; order has no effect, since
     * each pair works only on its own field.
     */
    public String getBzxx() {
        return bzxx;
    }

    public void setBzxx(String bzxx) {
        this.bzxx = bzxx;
    }

}
