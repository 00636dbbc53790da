/*
 * Gives the picture and video folders under a fixed root on external storage, making them when
 * absent, and picks a numbered name in a folder that no existing file uses yet.
 */
package com.minovan.zhcjmonitor.utils;

import android.os.Environment;

import java.io.File;

/**
 * 抓拍与录像文件的目录（外部存储上，不存在时创建）
 */
public final class UtilFilePath {
    private static final String ROOT_DIR = "ZHCJMonitor";

    public static File getPictureDirPath() {
        return getDir("Picture");
    }

    public static File getVideoDirPath() {
        return getDir("Video");
    }

    /**
     * dir 中尚未使用的第一个文件名 prefix + 编号 + suffix，如 "Picture0.jpg"，已有的文件不会被覆盖
     */
    public static String getFreeFileName(File dir, String prefix, String suffix) {
        // Counting restarts at 0 on every call, so the first gap wins: with only Picture1.jpg
        // present the result is Picture0.jpg.
        int number = 0;
        while (new File(dir, prefix + number + suffix).exists()) {
            number++;
        }
        return prefix + number + suffix;
    }

    private static File getDir(String name) {
        // The path is rebuilt on each call, so a folder deleted between calls is made again.
        File dir = new File(new File(Environment.getExternalStorageDirectory(), ROOT_DIR), name);
        if (!dir.exists())
            dir.mkdirs();
        return dir;
    }
}
