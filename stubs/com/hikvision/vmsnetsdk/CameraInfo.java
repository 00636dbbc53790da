// Stand-in for the Hikvision VMSNetSDK (the video management platform, a server that commands
// cameras): VMSNetSDK answers from the platform data file and opens no connection.
package com.hikvision.vmsnetsdk;

public class CameraInfo {
    String id;
    String name;
    String deviceID;
    int cascadeFlag;
    boolean ptzControl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public int getCascadeFlag() {
        return cascadeFlag;
    }

    public boolean isPTZControl() {
        return ptzControl;
    }
}
