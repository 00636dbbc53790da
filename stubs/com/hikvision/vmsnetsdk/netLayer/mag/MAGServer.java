// Stand-in for the Hikvision VMSNetSDK (the video management platform, a server that commands
// cameras): VMSNetSDK answers from the platform data file and opens no connection.
package com.hikvision.vmsnetsdk.netLayer.mag;

/** The stream gateway of the platform. */
public class MAGServer {
    private String magStreamSerAddr;
    private int magStreamSerPort;

    public String getMagStreamSerAddr() {
        return magStreamSerAddr;
    }

    public void setMagStreamSerAddr(String magStreamSerAddr) {
        this.magStreamSerAddr = magStreamSerAddr;
    }

    public int getMagStreamSerPort() {
        return magStreamSerPort;
    }

    public void setMagStreamSerPort(int magStreamSerPort) {
        this.magStreamSerPort = magStreamSerPort;
    }
}
