/*
 * Process-wide singleton, created eagerly, holding the platform address; it stays null until set,
 * and access is not synchronized.
 */
package com.minovan.zhcjmonitor.data;

/**
 * 全局配置：登录时设置的平台地址，资源请求时读取
 */
public final class Config {
    private static final Config ins = new Config();
    private String serverAddr;

    public static Config getIns() {
        return ins;
    }

    public String getServerAddr() {
        return serverAddr;
    }

    public void setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
    }
}
