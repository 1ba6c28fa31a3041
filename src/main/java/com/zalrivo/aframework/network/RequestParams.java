/*
 * Wraps one request to the server: a function name, a user, a sequence string and a params
 * payload. The payload is an Object, so any parameter object fits and nothing is type-checked when
 * it is set.
 */
package com.zalrivo.aframework.network;

/**
 * 请求参数对象
 *
 */
public class RequestParams {
    private String func;
    private String user;
    private String seq;
    private Object params;

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public Object getParams() {
        return params;
    }

    public void setParams(Object params) {
        this.params = params;
    }
}
