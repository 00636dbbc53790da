// Stand-in for the Baidu Map SDK (a renderer): the map keeps its overlays, status and location
// data and writes what it would draw to android.util.Log.
package com.baidu.mapapi.map;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private static final String TAG = "BaiduMap";
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public void clear() {
        overlays.clear();
        Log.i(TAG, "clear: 0 overlays");
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        Log.i(TAG, "draw " + overlay + ": " + overlays.size() + " overlays");
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        Log.i(TAG, "remove " + overlay + ": " + overlays.size() + " overlays");
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
        Log.i(TAG, "status " + mapStatus);
    }

    /**
     * The configuration is only logged and not kept, unlike the Baidu SDK, which applies it to how
     * the location layer is drawn.
     */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        Log.i(TAG, "location mode " + configuration);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        Log.i(TAG, "location layer " + (enabled ? "shown" : "hidden"));
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        if (myLocationEnabled)
            Log.i(TAG, "my location " + data);
    }
}
