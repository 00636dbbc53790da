// Stand-in for the Baidu Map SDK (a renderer): the map keeps its overlays, status and location
// data and writes what it would draw to android.util.Log.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final BitmapDescriptor icon;
    private final LatLng position;
    private final String title;

    Marker(BaiduMap map, Bundle extraInfo, BitmapDescriptor icon, LatLng position, String title) {
        super(map, extraInfo);
        this.icon = icon;
        this.position = position;
        this.title = title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "marker " + title + " " + icon + " at " + position;
    }
}
