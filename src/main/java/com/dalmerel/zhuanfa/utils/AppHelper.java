/*
 * Helpers for fetching remote files into a local folder, installing a downloaded package, checking
 * installed or foreground apps, and reading values out of cookie and query strings. downloadFile
 * maps a URL to a local path with getLocalFilePath and reuses any file already there. For that
 * reason a failed download deletes its partial file, so the next call does not treat it as
 * complete. The path reported on success can be passed to install. The parsing helpers return null
 * when the key is missing or either input is empty.
 */
package com.dalmerel.zhuanfa.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.dalmerel.zhuanfa.ResultCallBack;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class AppHelper {

    /**
     * Keeps only the text after the last slash. For example, "h/wxb/uc.apk" gives <files
     * dir>/uc.apk, and "a/b.apk?v=2" keeps "b.apk?v=2" as the name. A null URL throws.
     */
    public static String getLocalFilePath(String remoteUrl) {
        String localPath = "";
        if (remoteUrl.contains("/")) {
            localPath = PathUtils.getInstance().getFilePath().getAbsolutePath() + "/" + remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1);
        } else {
            localPath = PathUtils.getInstance().getFilePath().getAbsolutePath() + "/" + remoteUrl;
        }

        return localPath;
    }

    /**
     * Calls onSuccess with the local path. This happens synchronously on the caller's thread when
     * the file already exists, and otherwise after the download started on a new thread finishes.
     * Any existing file counts as complete.
     */
    public static void downloadFile(final String remoteUrl, final ResultCallBack callBack) {
        final String localFilePath = getLocalFilePath(remoteUrl);

        if (!TextUtils.isEmpty(localFilePath) && new File(localFilePath).exists()) {
            if (callBack != null) {
                callBack.onSuccess(localFilePath);
            }
        } else {
            // The 30000 argument is a timeout in milliseconds for the HttpUtils client.
            final HttpUtils httpFileMgr = new HttpUtils(30000);
            final RequestCallBack<File> downloadCallback = new RequestCallBack<File>() {
                @Override
                public void onSuccess(ResponseInfo<File> responseInfo) {
                    if (callBack != null) {
                        callBack.onSuccess(localFilePath);
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    File file = new File(localFilePath);
                    if (file.exists())
                        file.delete();
                    if (callBack != null) {
                        callBack.onError(e.getExceptionCode(), s);
                    }
                }
            };
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    httpFileMgr.download(remoteUrl, localFilePath, downloadCallback);
                }
            });
            thread.start();
        }
    }

    public static void install(Context context, String localFilePath) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setDataAndType(Uri.fromFile(new File(localFilePath)),
                "application/vnd.android.package-archive");
        context.startActivity(installIntent);
    }

    /**
     * getPackageInfo throws when the package is not installed, and the catch turns that into
     * false; a non-null result means the package is installed.
     */
    public static boolean checkInstall(Context context, String packageName) {
        boolean result = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                result = false;
            } else {
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Compares the base activity package of the single most recent task with this app's package,
     * ignoring case; an empty task list gives false.
     */
    public static boolean isAppRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(1);
        if (!runningTaskInfoList.isEmpty() && context.getPackageName().equalsIgnoreCase(runningTaskInfoList.get(0).baseActivity.getPackageName())) {
            return true;
        } else {
            return false;
        }
    }

    /*根据cookie key获取value*/
    public static String getCookie(String sName, String sCookie) {
        // Splits on semicolons, trims each pair and URL-decodes the first value whose name matches
        // exactly before the '='. For example, name "uid" with cookie "a=1; uid=x%20y" gives "x
        // y".
        String sRetCookieValue = null;

        if (!TextUtils.isEmpty(sCookie) && !TextUtils.isEmpty(sName)) {
            String[] arr = sCookie.split("[;]");

            for (int i = 0; i != arr.length; ++i) {
                String sArr = arr[i].trim();

                if (sArr.startsWith(sName + "=")) {
                    // Searching from sName.length() finds the '=' that directly follows the name,
                    // so the value starts right after it.
                    int nEqualIndex = sArr.indexOf("=", sName.length());

                    if (nEqualIndex < 0 || nEqualIndex == sArr.length()) {
                        break;
                    }

                    try {
                        sRetCookieValue = URLDecoder.decode(sArr.substring(nEqualIndex + 1), "UTF-8");
                        return sRetCookieValue;
                    } catch (UnsupportedEncodingException ext) {
                        // Falls back to decoding with the platform default charset if UTF-8 is
                        // reported as unsupported.
                        sRetCookieValue = URLDecoder.decode(sArr.substring(nEqualIndex + 1));
                        return sRetCookieValue;
                    }
                }
            }
        }

        return sRetCookieValue;
    }

    // 根据URL key获取value
    public static String getQueryString(String name, String url) {
        // Takes the text between the first and second '?', splits it on '&' and returns the first
        // matching value without decoding it. For example, name "id" with url "p?x=1&id=42" gives
        // "42", while "p?" gives null because split drops the empty tail.
        String res = null;
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)|| !url.contains("?")) {
            return res;
        }

        String[] arrUrl = url.split("[?]");
        if (arrUrl.length <= 1) {
            return res;
        }

        String sQueryStr = arrUrl[1];
        String[] arr = sQueryStr.split("[&]");

        for (int i = 0; i != arr.length; ++i) {
            String sArr = arr[i].trim();

            if (sArr.startsWith(name + "=")) {
                int nEqualIndex = sArr.indexOf("=", name.length());

                if (nEqualIndex < 0 || nEqualIndex == sArr.length()) {
                    break;
                }

                res = sArr.substring(nEqualIndex + 1);
                return res;
            }
        }

        return res;
    }

}
