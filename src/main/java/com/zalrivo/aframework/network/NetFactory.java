/*
 * Keeps a static registry of network providers keyed by class name, plus a current provider that
 * the no-argument getInstance returns; it also builds FileUploaders for a stored server URL. While
 * the registry is empty, the no-argument call registers and selects a WebServiceProvider. After
 * that it returns whichever provider the last getInstance overload selected.
 */
package com.zalrivo.aframework.network;

import java.util.HashMap;
import java.util.Map;

/**
 * 协议工厂类
 *
 */
public class NetFactory {
    private static Map<String, INetProvider> providers = new HashMap<String, INetProvider>();
    private static INetProvider currentInstance;

    public static final int TECH_TYPE_WEBSERVICE = 1;
    public static final int TECH_TYPE_SOCKET = 2;


    // 单实例获取当前请求者
    public static INetProvider getInstance() {
        if (providers.size() == 0)
            return getInstance(TECH_TYPE_WEBSERVICE);
        else
            return currentInstance;
    }

    public static INetProvider createInstance() {
        return new WebServiceProvider();
    }

    /**
     * 通过类名获取请求者
     *
     * @return
     */
    public static INetProvider getInstance(String className) {
        //根据字符串创建瞬时实体
        try {
            // Needs a public no-argument constructor. Each call makes a new instance that replaces
            // any provider registered under the same name.
            currentInstance = (INetProvider) Class.forName(className).newInstance();
        } catch (Exception e) {
            throw new GetInstanceException();
        }
        providers.put(className, currentInstance);
        return currentInstance;
    }

    public static INetProvider getInstance(int techType) {
        switch (techType) {
            case TECH_TYPE_WEBSERVICE:
                String className = WebServiceProvider.class.getName();
                if (providers.containsKey(className))
                    currentInstance = providers.get(className);
                else {
                    currentInstance = new WebServiceProvider();
                    providers.put(className, currentInstance);
                }

                break;
            case TECH_TYPE_SOCKET:
                // The socket type selects no provider, and an unmatched type leaves the current
                // provider unchanged.
                currentInstance = null;
                break;
        }
        return currentInstance;
    }

    private static String resourceServerUrl;

    /**
     * 初始化资源上传类
     *
     */
    public static void initUploader(String serverUrl) {
        resourceServerUrl = serverUrl;
    }

    /**
     * 获取资源上传器
     *
     * @return
     */
    public static FileUploader getUploader(String url, FileUploader.UploadListener listener) {
        // The given URL also becomes the default for later getUploader(listener) calls.
        resourceServerUrl = url;
        FileUploader uploader = new FileUploader(resourceServerUrl);
        uploader.setListener(listener);
        return uploader;
    }

    /**
     * 获取资源上传器
     *
     * @return
     */
    public static FileUploader getUploader(FileUploader.UploadListener listener) {
        // Uses the URL from initUploader or from the last getUploader(url, listener) call.
        return getUploader(resourceServerUrl, listener);
    }
}
