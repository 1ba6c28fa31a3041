/*
 * Sends RequestParams as JSON in an HTTP POST form to the URL set by open, and turns the reply
 * into a NetResponse. The typed request methods call the string request, then ResultParser, and
 * turn each failure into a code and message instead of throwing. They use -1 for no URL or no 200
 * reply, -2 for a reply that fails to parse, and -9 for an I/O error or invalid JSON.
 */
package com.zalrivo.aframework.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalrivo.aframework.utils.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * WebService接口提供者
 *
 */
public class WebServiceProvider implements INetProvider {

    private String urlStr;
    /**
     * Per-instance sequence counter, starting at 1, for requests that arrive without a seq.
     */
    private Long mSeq = 1L;

    @Override
    public boolean open(String url) {
        urlStr = url;
        return true;
    }

    @Override
    public boolean close() {
        return true;
    }

    @Override
    public String request(RequestParams params) throws IOException {

        // Params that already have a seq keep it; the others get 1, 2, 3 and so on from this
        // provider.
        if (TextUtils.isEmpty(params.getSeq())) {
            params.setSeq(mSeq.toString());
            mSeq = mSeq + 1;
        }

        String strResult = null;
        HttpPost httpRequest = new HttpPost(urlStr);
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        String paramsStr = JSON.toJSONString(params);
        Logger.d(this.getClass().getName(), params.getClass().getName());
        // The whole params object travels as one form field named json, URL-encoded as UTF-8.
        paramsList.add(new BasicNameValuePair("json", paramsStr));

        httpRequest.setEntity(new UrlEncodedFormEntity(paramsList, HTTP.UTF_8));
        HttpClient client = new DefaultHttpClient();
        // Ten-second limits on connecting and on waiting for data.
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
        HttpResponse httpResponse = client.execute(httpRequest);
        Logger.d(this.getClass().getName(), "request=" + paramsStr);
        // Any status other than 200 returns null; network failures propagate as IOException.
        if (httpResponse.getStatusLine().getStatusCode() == 200) {
            strResult = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
            Logger.d(this.getClass().getName(), "response=" + strResult);
        }
        return strResult;
    }

    @Override
    public boolean requestAsync(RequestParams params, final IResponseListener responseListener) {
        return true;
    }

    @Override
    public NetResponse request(RequestParams params, Class<?> resultClass) {
        return request(params, resultClass, false);
    }

    @Override
    public NetResponse request(RequestParams params, Class<?> resultClass, boolean isArr) {
        NetResponse nr = new NetResponse();

        if (TextUtils.isEmpty(urlStr)) {
            nr.setCode(-1);
            nr.setMessage("未提供网络请求地址");
            return nr;
        }

        try {
            String ret = request(params);


            if (ret == null) {
                nr.setCode(-1);
                nr.setMessage("请求失败，请重试");
                return nr;
            }
            try {
                // If parsing throws, nr is still the fresh response created above and ends up with
                // code -2.
                nr = ResultParser.parseResponseJSON(ret, resultClass, isArr);
            } catch (Exception e) {
                e.printStackTrace();
                nr.setCode(-2);
                nr.setMessage("返回数据解码失败");

            }
        } catch (IOException ioe) {
            nr.setCode(-9);
            nr.setMessage("网络数据请求失败");
            ioe.printStackTrace();
        }

        return nr;
    }
}
