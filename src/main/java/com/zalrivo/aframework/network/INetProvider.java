package com.zalrivo.aframework.network;

import java.io.IOException;

/**
 * 协议提供者接口
 *
 */
public interface INetProvider {
    /**
     * 打开连接
     *
     * @param ipAddr
     * @return
     */
    public boolean open(String ipAddr);

    /**
     * 关闭连接
     *
     * @return
     */
    public boolean close();

    /**
     * 发送请求给服务器
     *
     * @param params
     * @return
     */
    public String request(RequestParams params) throws IOException;

    /**
     * 根据属性返回解析好的NetResponse
     *
     * @param params
     * @param resultClass
     * @return
     */
    public NetResponse request(RequestParams params, Class<?> resultClass);

    /**
     * 根据属性返回解析好的NetResponse
     *
     * @param params
     * @param resultClass,isArr 结果列表
     * @return
     */
    public NetResponse request(RequestParams params, Class<?> resultClass, boolean isArr);

    /**
     * Http异步请求
     *
     * @param params
     * @return
     */
    public boolean requestAsync(RequestParams params, final IResponseListener responseListener);
}
