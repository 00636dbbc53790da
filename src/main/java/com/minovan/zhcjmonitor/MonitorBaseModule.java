/*
 * Base for the monitor modules; it adds nothing, so they share BaseModule's context field and
 * sendEvent.
 */
package com.minovan.zhcjmonitor;

import com.facebook.react.bridge.ReactApplicationContext;
import com.minovan.baidumap.BaseModule;

/**
 * 视频监控模块基类，与地图模块共用 BaseModule 的上下文与事件发送
 */
public abstract class MonitorBaseModule extends BaseModule {
    public MonitorBaseModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }
}
