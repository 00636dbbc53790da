// Stand-in for the Baidu Location SDK (a device): LocationClient reads the device's position from
// Android's LocationManager and reports it as given, whatever coordinate type is asked for.
// Of the options, the stand-in uses the GPS switch and the scan span.
package com.baidu.location;

public class LocationClientOption {
    private boolean openGps;
    private int scanSpan;

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    boolean isOpenGps() {
        return openGps;
    }

    /** Milliseconds between fixes; 0 asks for one fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    int getScanSpan() {
        return scanSpan;
    }

    public void setCoorType(String coorType) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setLocationMode(LocationMode mode) {
    }
}
