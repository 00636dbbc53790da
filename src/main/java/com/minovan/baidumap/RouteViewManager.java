/*
 * A MapView-backed view like BaiduMapViewManager's, registered as RCTRouteMapView and handed to
 * BDMapConfig as the route map.
 */
package com.minovan.baidumap;

import com.baidu.mapapi.map.MapView;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * 轨迹地图视图，创建后交给 BDMapConfig
 */
public class RouteViewManager extends BaiduMapViewManager {
    private static final String REACT_CLASS = "RCTRouteMapView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected MapView createViewInstance(ThemedReactContext reactContext) {
        // Does not call the parent's createViewInstance, so the main map view held by BDMapConfig
        // is not touched.
        MapView mapView = new MapView(reactContext);
        BDMapConfig.getIns().setRouteMapView(mapView);
        return mapView;
    }
}
