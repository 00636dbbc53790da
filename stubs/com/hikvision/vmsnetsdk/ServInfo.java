// Stand-in for the Hikvision VMSNetSDK (the video management platform, a server that commands
// cameras): VMSNetSDK answers from the platform data file and opens no connection.
// Login fills the session and the stream gateway; the other fields keep their defaults.
package com.hikvision.vmsnetsdk;

import com.hikvision.vmsnetsdk.netLayer.mag.MAGServer;

public class ServInfo {
    String sessionID;
    int appNetId;
    boolean internet;
    int userAuthority;
    final MAGServer magServer = new MAGServer();

    public String getSessionID() {
        return sessionID;
    }

    public int getAppNetId() {
        return appNetId;
    }

    public boolean isInternet() {
        return internet;
    }

    public int getUserAuthority() {
        return userAuthority;
    }

    public MAGServer getMagServer() {
        return magServer;
    }
}
