// Stand-in for the Hikvision VMSNetSDK (the video management platform, a server that commands
// cameras): VMSNetSDK answers from the platform data file and opens no connection.
package com.hikvision.vmsnetsdk;

public class RegionInfo {
    private final String regionID;
    private final String name;

    RegionInfo(String regionID, String name) {
        this.regionID = regionID;
        this.name = name;
    }

    public String getRegionID() {
        return regionID;
    }

    public String getName() {
        return name;
    }
}
