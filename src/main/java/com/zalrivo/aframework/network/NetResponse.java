/*
 * Holds a server reply: an int status code, a message, and a result of any type. The result is
 * typed Object, so callers must cast or convert it before use.
 */
package com.zalrivo.aframework.network;

/**
 * 服务端返回对象
 *
 */
public class NetResponse {
    private int code;
    private String message;
    private Object result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
