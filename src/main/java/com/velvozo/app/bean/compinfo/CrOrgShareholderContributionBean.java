/*
 * Groups three String fields (sjczrq, sjcze, sjczfs) behind plain get/set pairs, with no id,
 * timestamp or validation; each defaults to null.
 */
package com.velvozo.app.bean.compinfo;

public class CrOrgShareholderContributionBean {
    /**
     * These three names match the sj-prefixed fields of CrOrgReportShareholderBean, but nothing
     * here copies values between the two beans.
     */
    private String sjczrq;
    private String sjcze;
    private String sjczfs;

    public String getSjczrq() {
        return sjczrq;
    }

    public void setSjczrq(String sjczrq) {
        this.sjczrq = sjczrq;
    }

    public String getSjcze() {
        return sjcze;
    }

    public void setSjcze(String sjcze) {
        this.sjcze = sjcze;
    }

    public String getSjczfs() {
        return sjczfs;
    }

    public void setSjczfs(String sjczfs) {
        this.sjczfs = sjczfs;
    }
}
