/* Stand-in for xUtils 2 (com.lidroid.xutils), which no registry here serves: only what AppHelper calls,
   a real download over HttpURLConnection. */
package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    private final int timeout;

    public HttpUtils(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Runs synchronously on the calling thread and returns nothing, whereas xUtils 2 returns an
     * HttpHandler and calls back asynchronously.
     */
    public void download(String url, String target, RequestCallBack<File> callBack) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            try {
                int code = conn.getResponseCode();
                if (code >= 300) {
                    String message = conn.getResponseMessage();
                    callBack.onFailure(new HttpException(code, message), message);
                    return;
                }
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    in.transferTo(out);
                }
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            callBack.onFailure(new HttpException(0, e.toString()), e.toString());
            return;
        }
        callBack.onSuccess(new ResponseInfo<File>());
    }
}
