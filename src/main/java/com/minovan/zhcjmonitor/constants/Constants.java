/*
 * Holds the log tag string for the monitor code.
 */
package com.minovan.zhcjmonitor.constants;

public final class Constants {
    public static final String LOG_TAG = "ZHCJMonitor";
}
