/*
 * Starts the native video SDKs when the process starts and gives the React Native navigation host
 * its extra native packages. onCreate initializes MCRSDK and RtspClient, sets their logging, and
 * caches the application context in a static field that getIns returns. The navigation base class
 * gets its packages from createAdditionalReactPackages, which delegates to getPackages. The map
 * and monitor packages receive the application context in their constructors.
 */
package com.minovan;

import android.content.Context;
import android.util.Log;

import cn.jpush.reactnativejpush.JPushPackage;
import cn.reactnative.httpcache.HttpCachePackage;

import com.facebook.react.ReactPackage;
import com.github.yamill.orientation.OrientationPackage;
import com.hik.mcrsdk.MCRSDK;
import com.hik.mcrsdk.rtsp.RtspClient;
import com.hikvision.vmsnetsdk.VMSNetSDK;
import com.reactnativenavigation.NavigationApplication;
import com.minovan.baidumap.BaiduMapPackage;
import com.minovan.tools.RCTCommonToolsPackage;
import com.minovan.zhcjmonitor.MonitorPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends NavigationApplication {
    private static final String TAG = "MainApplication";
    private static Context ins = null;
    //JPush 配置
    private boolean SHUTDOWN_TOAST = false;
    /**
     * Both flags are passed unchanged to the JPushPackage constructor in getPackages.
     */
    private boolean SHUTDOWN_LOG = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "创建Application");
        //海康威视SDK
        System.loadLibrary("gnustl_shared");
        // Runs only after the shared C++ runtime library above has been loaded into the process.
        MCRSDK.init();
        RtspClient.initLib();
        MCRSDK.setPrint(1, null);
        VMSNetSDK.getInstance().openLog(true);
        // Only the first onCreate sets the context, and getIns returns null until then.
        if (ins == null)
            ins = this.getApplicationContext();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    /**
     * Builds a new list on each call, and the host receives the packages in the order listed here.
     */
    protected List<ReactPackage> getPackages() {
        // Add additional packages you require here
        return Arrays.<ReactPackage>asList(
                new BaiduMapPackage(getApplicationContext()),
                new MonitorPackage(getApplicationContext()),
                //屏幕旋转
                new OrientationPackage(),
                //工具类模块
                new RCTCommonToolsPackage(),
                //极光
                new JPushPackage(SHUTDOWN_TOAST, SHUTDOWN_LOG),
                //缓存
                new HttpCachePackage()
        );
    }

    @Override
    public List<ReactPackage> createAdditionalReactPackages() {
        return getPackages();
    }

    public static Context getIns() {
        return ins;
    }
}
