/*
 * Callback with one no-argument notification for asynchronous server responses.
 */
package com.zalrivo.aframework.network;

/**
 * 接收服务端异步返回的更新接口
 *
 */
public interface IResponseListener {
    public void onResponse();
}
