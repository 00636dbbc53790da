/*
 * React Native module registered as MonitorModule; apart from setting the context it inherits, it
 * adds only its name.
 */
package com.minovan.zhcjmonitor;

import com.facebook.react.bridge.ReactApplicationContext;

public class MonitorModule extends MonitorBaseModule{

    private static final String REACT_CLASS = "MonitorModule";

    public MonitorModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

}
