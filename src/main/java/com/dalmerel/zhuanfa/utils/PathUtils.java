/*
 * Shares one PathUtils whose getFilePath returns zhuanfa/download under external storage, creating
 * the directory on any call that finds it missing.
 */
package com.dalmerel.zhuanfa.utils;

import android.os.Environment;

import java.io.File;

public class PathUtils {
    private static final PathUtils INSTANCE = new PathUtils();

    public static PathUtils getInstance() {
        return INSTANCE;
    }

    /*下载文件的目录, 不存在时创建*/
    public File getFilePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "zhuanfa/download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
