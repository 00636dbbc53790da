/*
 * A native module registered as BaiduLocationService; it adds nothing to BaseModule's context and
 * event sending.
 */
package com.minovan.baidumap;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * 定位服务模块：注册名 BaiduLocationService
 */
public class LocationModule extends BaseModule {
    private static final String REACT_CLASS = "BaiduLocationService";

    public LocationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
