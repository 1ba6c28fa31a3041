package com.velvozo.app;

public final class BuildConfig {
    public final static boolean DEBUG = true;   //测试
}
