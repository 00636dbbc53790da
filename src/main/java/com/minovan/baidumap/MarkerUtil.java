/*
 * Builds one map marker from a JS option map and adds it to the view's map. The marker's id, its
 * video flag and a fixed type go into the extra info, where later code reading the marker can get
 * them back.
 */
package com.minovan.baidumap;

import android.os.Bundle;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.facebook.react.bridge.ReadableMap;

/**
 * Marker 工具类
 */
public class MarkerUtil {
    /**
     * 在地图上添加 option 描述的 marker：{mid, hasVideo, title, latitude, longitude}
     */
    public static Marker addMarker(MapView mapView, ReadableMap option, int iconRes) {
        Bundle extraInfo = new Bundle();
        extraInfo.putString("mid", option.getString("mid"));
        extraInfo.putInt("hasVideo", option.getInt("hasVideo"));
        // Every marker made here has the type CUSTOM, which sets it apart from markers added in
        // other ways.
        extraInfo.putString("type", "CUSTOM");
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(iconRes))
                .position(new LatLng(option.getDouble("latitude"), option.getDouble("longitude")))
                .title(option.getString("title"))
                .extraInfo(extraInfo);
        // addOverlay returns an Overlay, and for MarkerOptions that overlay is a Marker, hence the
        // cast.
        return (Marker) mapView.getMap().addOverlay(markerOptions);
    }
}
