/*
 * Holds one shared pair of map views for the whole process, so view code can store the main and
 * route maps and modules can fetch them later.
 */
package com.minovan.baidumap;

import com.baidu.mapapi.map.MapView;

/**
 * 全局地图信息存储类
 */
public final class BDMapConfig {
    //静态的BDMap管理类的实例
    private static BDMapConfig ins = null;
    private MapView BDMapView;//百度地图视图
    private MapView RouteMapView;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static BDMapConfig getIns() {
        if (ins == null)
            ins = new BDMapConfig();
        return ins;
    }

    public MapView getBDMapView() {
        return BDMapView;
    }

    public void setBDMapView(MapView BDMapView) {
        this.BDMapView = BDMapView;
    }

    public void setRouteMapView(MapView routeMapView) {
        RouteMapView = routeMapView;
    }

    public MapView getRouteMapView() {
        return RouteMapView;
    }
}
