/*
 * Registers the video-monitor native modules and the playback view with React Native. Each
 * createNativeModules call builds new MonitorModule, MonitorEntryModule, MonitorDataModule and
 * MonitorPlayModule instances on the given React context. createViewManagers builds one new
 * PlayViewManager.
 */
package com.minovan.zhcjmonitor;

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
 * 注册视频监控模块与播放视图
 */
public class MonitorPackage implements ReactPackage {
    private Context mContext;

    public MonitorPackage(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(
                new MonitorModule(reactContext),
                new MonitorEntryModule(reactContext),
                new MonitorDataModule(reactContext),
                new MonitorPlayModule(reactContext)
        );
    }

    @Override
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(new PlayViewManager());
    }
}
