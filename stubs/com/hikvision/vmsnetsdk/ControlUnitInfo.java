// Stand-in for the Hikvision VMSNetSDK (the video management platform, a server that commands
// cameras): VMSNetSDK answers from the platform data file and opens no connection.
package com.hikvision.vmsnetsdk;

public class ControlUnitInfo {
    private final String controlUnitID;
    private final String name;

    ControlUnitInfo(String controlUnitID, String name) {
        this.controlUnitID = controlUnitID;
        this.name = name;
    }

    public String getControlUnitID() {
        return controlUnitID;
    }

    public String getName() {
        return name;
    }
}
