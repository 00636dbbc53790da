/*
 * A native module registered as BaiduGeolocationModule; it adds nothing to BaseModule's context
 * and event sending.
 */
package com.minovan.baidumap;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * 地理编码模块：注册名 BaiduGeolocationModule
 */
public class GeolocationModule extends BaseModule {
    private static final String REACT_CLASS = "BaiduGeolocationModule";

    public GeolocationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
