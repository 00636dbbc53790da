/*
 * Exposes the map SDK's MapView to React Native, one new MapView per created view.
 */
package com.minovan.baidumap;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MapView;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * 百度地图视图，创建后交给 BDMapConfig，供地图与定位模块使用
 */
public class BaiduMapViewManager extends SimpleViewManager<MapView> {
    /**
     * Name that JS uses for this view; Tour also keys the manager and its view by it.
     */
    private static final String REACT_CLASS = "RCTBaiduMapView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    //初始化百度地图SDK
    public void initSDK(Context context) {
        // Initializes the map SDK with the given context, which the SDK expects before a MapView
        // is built.
        SDKInitializer.initialize(context);
    }

    @Override
    protected MapView createViewInstance(ThemedReactContext reactContext) {
        MapView mapView = new MapView(reactContext);
        // Each new view is handed to the BDMapConfig singleton before React Native receives it.
        BDMapConfig.getIns().setBDMapView(mapView);
        return mapView;
    }
}
