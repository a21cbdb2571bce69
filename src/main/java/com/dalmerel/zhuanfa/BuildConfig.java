package com.dalmerel.zhuanfa;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dalmerel.zhuanfa";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "zhuanfa_superps_com";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.1";
}
