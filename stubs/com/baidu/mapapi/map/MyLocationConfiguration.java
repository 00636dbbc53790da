// Stand-in for the Baidu Map SDK (a renderer): the map keeps its overlays, status and location
// data and writes what it would draw to android.util.Log.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    private final LocationMode mode;
    private final boolean enableDirection;

    public enum LocationMode {
        FOLLOWING
    }

    /**
     * customMarker is dropped here, while the Baidu SDK draws it as the location icon.
     */
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.mode = mode;
        this.enableDirection = enableDirection;
    }

    @Override
    public String toString() {
        return mode + (enableDirection ? " with direction" : "");
    }
}
