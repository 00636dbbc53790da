/*
 * A native module registered as BaiduRouteSearchModule; it adds nothing to BaseModule's context
 * and event sending.
 */
package com.minovan.baidumap;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * 路线检索模块：注册名 BaiduRouteSearchModule
 */
public class RouteSearchModule extends BaseModule {
    private static final String REACT_CLASS = "BaiduRouteSearchModule";

    public RouteSearchModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
