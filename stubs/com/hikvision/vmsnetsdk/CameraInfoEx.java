// Stand-in for the Hikvision VMSNetSDK (the video management platform, a server that commands
// cameras): VMSNetSDK answers from the platform data file and opens no connection.
// getCameraInfoEx fills the fields the platform data file holds; the others keep their defaults.
package com.hikvision.vmsnetsdk;

import java.util.List;

public class CameraInfoEx extends CameraInfo {
    int channelNo;
    boolean online;
    double longitude;
    double latitude;
    List<Integer> userCapability;
    int recordPos;
    int collectedFlag;
    int groupId;
    int deviceNetId;
    String acsIP;
    int acsPort;
    int alarmStatus;

    public void setId(String id) {
        this.id = id;
    }

    public void setCascadeFlag(int cascadeFlag) {
        this.cascadeFlag = cascadeFlag;
    }

    public String getDeviceId() {
        return deviceID;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public boolean isOnline() {
        return online;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public List<Integer> getUserCapability() {
        return userCapability;
    }

    public int getRecordPos() {
        return recordPos;
    }

    public int getCollectedFlag() {
        return collectedFlag;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getDeviceNetId() {
        return deviceNetId;
    }

    public String getAcsIP() {
        return acsIP;
    }

    public int getAcsPort() {
        return acsPort;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }
}
