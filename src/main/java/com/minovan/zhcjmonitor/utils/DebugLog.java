/*
 * Thin wrappers over android.util.Log at info and error level.
 */
package com.minovan.zhcjmonitor.utils;

import android.util.Log;

public final class DebugLog {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
