/*
 * Base for the native modules: it keeps the React context and emits device events to JS through
 * RCTDeviceEventEmitter, each as an event name plus a map of data.
 */
package com.minovan.baidumap;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * 原生模块基类：保存上下文，并向JS发送事件
 */
public abstract class BaseModule extends ReactContextBaseJavaModule {
    /**
     * The same context passed to the superclass, kept here for subclasses and for sendEvent.
     */
    protected ReactApplicationContext context;

    public BaseModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    protected void sendEvent(String eventName, WritableMap params) {
        // Emits through the JS module obtained from the context, so it needs a context that has a
        // JS side attached.
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
}
