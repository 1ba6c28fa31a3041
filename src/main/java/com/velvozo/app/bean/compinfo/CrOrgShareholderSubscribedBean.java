/*
 * Groups three String fields (rjczrq, rjcze, rjczfs) behind plain get/set pairs, with no id,
 * timestamp or validation; each defaults to null.
 */
package com.velvozo.app.bean.compinfo;

public class CrOrgShareholderSubscribedBean {
    /**
     * These three names match the rj-prefixed fields of CrOrgReportShareholderBean; any transfer
     * between the beans is done by the caller.
     */
    private String rjczrq;
    private String rjcze;
    private String rjczfs;


    public String getRjczrq() {
        return rjczrq;
    }

    public void setRjczrq(String rjczrq) {
        this.rjczrq = rjczrq;
    }

    public String getRjcze() {
        return rjcze;
    }

    public void setRjcze(String rjcze) {
        this.rjcze = rjcze;
    }

    public String getRjczfs() {
        return rjczfs;
    }

    public void setRjczfs(String rjczfs) {
        this.rjczfs = rjczfs;
    }
}
