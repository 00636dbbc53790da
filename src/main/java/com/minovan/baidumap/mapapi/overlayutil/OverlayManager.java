/*
 * Base for groups of map overlays. Subclasses supply the OverlayOptions; addToMap adds them to the
 * map and keeps the returned overlays; zoomToSpan fits the map to the markers among them. The
 * class also acts as the map's marker and polyline click listener, and leaves those handlers to
 * subclasses.
 */
package com.minovan.baidumap.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 覆盖物管理：把 getOverlayOptions() 的覆盖物加入地图，并缩放地图至能显示全部 marker
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {
    private final BaiduMap mBaiduMap;
    private final List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    /**
     * Each call adds every option again and appends the new overlays without removing old ones, so
     * two calls put two copies on the map.
     */
    public final void addToMap() {
        for (OverlayOptions option : getOverlayOptions())
            mOverlayList.add(mBaiduMap.addOverlay(option));
    }

    /**
     * Only overlays kept by addToMap count, and only markers among them, so before addToMap, or
     * with polylines only, the map status is left unchanged.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasMarker = false;
        for (Overlay overlay : mOverlayList) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
                hasMarker = true;
            }
        }
        if (hasMarker)
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }
}
