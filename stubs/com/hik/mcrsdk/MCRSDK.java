// Stand-in for the Hikvision MCRSDK start-up calls: plain, there is no native library to set up.
package com.hik.mcrsdk;

public class MCRSDK {
    public static void init() {
    }

    public static void setPrint(int level, String logPath) {
    }
}
