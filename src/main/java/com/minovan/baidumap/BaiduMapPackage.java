/*
 * Registers the map-related native modules and view managers with React Native. The constructor
 * builds one BaiduMapViewManager and one RouteViewManager and runs initSDK on each with the given
 * context, so SDK setup happens when the package is created, not when a view first appears.
 * createNativeModules builds new module instances on every call. createViewManagers returns the
 * two managers built in the constructor.
 */
package com.minovan.baidumap;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 注册百度地图SDK管理类
 */
public class BaiduMapPackage implements ReactPackage {
    private Context mContext;
    BaiduMapViewManager baiduMapViewManager;
    RouteViewManager routeViewManager;
    public BaiduMapPackage(Context mContext){
        this.mContext = mContext;
        baiduMapViewManager = new BaiduMapViewManager();
        baiduMapViewManager.initSDK(mContext);
        routeViewManager = new RouteViewManager();
        routeViewManager.initSDK(mContext);
    }

    /**
     * 注册原生的模块类，才能在js中调用
     * @param reactContext
     * @return
     */
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext){
        // Register Modules
        return Arrays.<NativeModule>asList(
                new BaiduMapModule(reactContext),
                new GeolocationModule(reactContext),
                new BDLocationModule(reactContext),
                new LocationModule(reactContext),
                new RouteSearchModule(reactContext),
                new BDSqliteModule(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
                baiduMapViewManager,
                routeViewManager// Export Components
        );
    }

        /**
         * No JavaScript modules are exported, so an empty list is returned.
         */
        @Override
        public List<Class<? extends JavaScriptModule>> createJSModules() {
            return Collections.emptyList();
        }

}
