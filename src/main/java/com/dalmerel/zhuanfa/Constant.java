/*
 * Holds fixed values: the package names the app checks for, placeholder app IDs for three of those
 * packages, and a remote address for each package's installer file.
 */
package com.dalmerel.zhuanfa;

public class Constant {
    public final static String PACKAGE_UC = "com.UCMobile";
    public final static String PACKAGE_WECHAT = "com.tencent.mm";
    public final static String PACKAGE_MOBILEQQ = "com.tencent.mobileqq";
    public final static String PACKAGE_MTT = "com.tencent.mtt";
    public final static String APPID_UC = "YOUR_UC_WECHAT_APPID";
    public final static String APPID_MTT = "YOUR_MTT_WECHAT_APPID";
    public final static String APPID_MOBILEQQ = "YOUR_MOBILEQQ_WECHAT_APPID";


    /**
     * If one of these is given to AppHelper.downloadFile, only the text after the last slash names
     * the local copy, so the four file names must stay distinct.
     */
    public final static String APK_UC = "https://ads.downloads.example/wxb/uc.apk";
    public final static String APK_WECHAT = "https://ads.downloads.example/wxb/wechat.apk";
    public final static String APK_MOBILEQQ = "https://ads.downloads.example/wxb/qq.apk";
    public final static String APK_MTT = "https://ads.downloads.example/wxb/mtt.apk";
}
