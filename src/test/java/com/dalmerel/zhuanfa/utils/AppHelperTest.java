/*
 * Robolectric tests for AppHelper. They cover downloading from a local HTTP server into the path
 * that getLocalFilePath derives, and starting the package installer. They also cover package and
 * foreground checks, and cookie and query-string parsing. Downloads report through a
 * ResultCallBack whose latch the download helper waits on, so assertions run only after a callback
 * has arrived. Foreground detection is faked by putting a one-task list on the shadow
 * ActivityManager before each call.
 */
package com.dalmerel.zhuanfa.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.dalmerel.zhuanfa.Constant;
import com.dalmerel.zhuanfa.MainActivity;
import com.dalmerel.zhuanfa.ResultCallBack;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void downloadFileSavesReportsAndCleansUp() throws Exception {
        byte[] apk = "apk bytes".getBytes();
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system choose a free port, which getAddress reads back when the base URL
        // is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only uc.apk is served; any other path under the server, such as qq.apk, falls through to
        // the server's 404.
        server.createContext("/wxb/uc.apk", exchange -> {
            // Counts real requests, so a repeated download can be told apart from reuse of the
            // saved file.
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/wxb/";
            Result served = download(base + "uc.apk");
            // On success the callback value is the local path string, and it must match the path
            // derived from the same URL.
            assertEquals(AppHelper.getLocalFilePath(base + "uc.apk"), served.value);
            assertArrayEquals(apk, Files.readAllBytes(new File((String) served.value).toPath()));

            // The second download must give the same path without reaching the server, so the
            // count stays at 1 and the existing file is reused.
            assertEquals(served.value, download(base + "uc.apk").value);
            assertEquals(1, requests.get());

            // The error code must be the HTTP status, and no file may be left at the path derived
            // for the missing URL.
            Result missing = download(base + "qq.apk");
            assertEquals(404, missing.code);
            assertFalse(new File(AppHelper.getLocalFilePath(base + "qq.apk")).exists());
        } finally {
            // Stopping in finally frees the port even when an assertion fails; a delay of 0 stops
            // without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void getLocalFilePathUsesLastSegment() {
        String dir = PathUtils.getInstance().getFilePath().getAbsolutePath();
        // Only the last path segment is kept: the test expects Constant.APK_UC to end in uc.apk,
        // and a bare file name maps to itself in the download directory.
        assertEquals(dir + "/uc.apk", AppHelper.getLocalFilePath(Constant.APK_UC));
        assertEquals(dir + "/qq.apk", AppHelper.getLocalFilePath("qq.apk"));
    }

    @Test
    public void installStartsPackageInstaller() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The path need not exist; the intent carries a file Uri built from it with the
        // package-archive MIME type.
        AppHelper.install(activity, "/sdcard/uc.apk");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(Uri.fromFile(new File("/sdcard/uc.apk")), intent.getData());
    }

    @Test
    public void checkInstallAsksPackageManager() {
        // The answer comes from the PackageManager: false until the shadow has a PackageInfo for
        // that package name, then true.
        assertFalse(AppHelper.checkInstall(context, Constant.PACKAGE_WECHAT));
        PackageInfo info = new PackageInfo();
        info.packageName = Constant.PACKAGE_WECHAT;
        shadowOf(context.getPackageManager()).installPackage(info);
        assertTrue(AppHelper.checkInstall(context, Constant.PACKAGE_WECHAT));
    }

    @Test
    public void isAppRunningForegroundReadsTopTask() {
        // A top task based on this app's MainActivity counts as foreground; one based in
        // Constant.PACKAGE_UC does not.
        assertTrue(topTaskIs(new ComponentName(context, MainActivity.class)));
        assertFalse(topTaskIs(new ComponentName(Constant.PACKAGE_UC, "Main")));
    }

    @Test
    public void getCookieDecodesNamedValue() {
        // The token value a%3Db%20c must come back URL-decoded as a=b c; an absent name, an empty
        // name or an empty cookie string each give null.
        String cookie = "uid=42; token=a%3Db%20c; lang=zh";
        assertEquals("a=b c", AppHelper.getCookie("token", cookie));
        assertNull(AppHelper.getCookie("sid", cookie));
        assertNull(AppHelper.getCookie("", cookie));
        assertNull(AppHelper.getCookie("uid", ""));
    }

    @Test
    public void getQueryStringFindsParameter() {
        // A parameter in the middle of the query is found; an absent name or a URL with no query
        // string gives null.
        String url = "http://example.com/share?from=wx&id=7&page=2";
        assertEquals("7", AppHelper.getQueryString("id", url));
        assertNull(AppHelper.getQueryString("sid", url));
        assertNull(AppHelper.getQueryString("id", "http://example.com/share"));
    }

    private boolean topTaskIs(ComponentName baseActivity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = baseActivity;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
        return AppHelper.isAppRunningForeground(context);
    }

    /**
     * Waits up to ten seconds for either callback, so a lost callback fails the test instead of
     * hanging it.
     */
    private static Result download(String url) throws InterruptedException {
        Result result = new Result();
        AppHelper.downloadFile(url, result);
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        return result;
    }

    /**
     * Records one download outcome: onSuccess sets value and onError sets code, and either
     * releases the latch, whose countDown and await also make the write visible to the waiting
     * test thread.
     */
    private static class Result implements ResultCallBack {
        final CountDownLatch done = new CountDownLatch(1);
        Object value;
        int code;

        @Override
        public void onSuccess(Object result) {
            value = result;
            done.countDown();
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            code = errorCode;
            done.countDown();
        }
    }
}
