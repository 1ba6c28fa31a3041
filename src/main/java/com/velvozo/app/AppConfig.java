/*
 * Runtime switch choosing debug service URLs and skipping crash-handler installation.
 */
package com.velvozo.app;

public class AppConfig {
    public static boolean debug = false;    //测试
}
