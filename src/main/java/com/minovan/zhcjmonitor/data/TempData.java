/*
 * Process-wide holder for login server info and a camera's basic and extended info, shared through
 * one instance. Each field is null until its setter runs, and access is not synchronized.
 */
package com.minovan.zhcjmonitor.data;

import com.hikvision.vmsnetsdk.CameraInfo;
import com.hikvision.vmsnetsdk.CameraInfoEx;
import com.hikvision.vmsnetsdk.ServInfo;

public final class TempData {
    /**
     * Created when the class loads; getIns and getInstance both return this same object.
     */
    private static TempData ins = new TempData();
    private ServInfo loginData;
    private CameraInfo cameraInfo;
    private CameraInfoEx cameraInfoEx;

    public static TempData getIns() {
        return ins;
    }

    public static TempData getInstance() {
        return ins;
    }

    public void setLoginData( ServInfo loginData ) {
        this.loginData = loginData;
    }

    public ServInfo getLoginData() {
        return loginData;
    }

    public void setCameraInfo( CameraInfo cameraInfo ) {
        this.cameraInfo = cameraInfo;
    }

    public CameraInfo getCameraInfo() {
        return this.cameraInfo;
    }

    public void setCameraInfoEx( CameraInfoEx cameraInfoEx ) {
        this.cameraInfoEx = cameraInfoEx;
    }

    public CameraInfoEx getCameraInfoEx() {
        return this.cameraInfoEx;
    }
}
