package com.dalmerel.zhuanfa;

public class Constant {
    public final static String PACKAGE_UC = "com.UCMobile";
    public final static String PACKAGE_WECHAT = "com.tencent.mm";
    public final static String PACKAGE_MOBILEQQ = "com.tencent.mobileqq";
    public final static String PACKAGE_MTT = "com.tencent.mtt";
    public final static String APPID_UC = "YOUR_UC_WECHAT_APPID";
    public final static String APPID_MTT = "YOUR_MTT_WECHAT_APPID";
    public final static String APPID_MOBILEQQ = "YOUR_MOBILEQQ_WECHAT_APPID";


    public final static String APK_UC = "http://ads.downloads.example/wxb/uc.apk";
    public final static String APK_WECHAT = "http://ads.downloads.example/wxb/wechat.apk";
    public final static String APK_MOBILEQQ = "http://ads.downloads.example/wxb/qq.apk";
    public final static String APK_MTT = "http://ads.downloads.example/wxb/mtt.apk";
}
