/*
 * Drives the Baidu location client and shows each fix on the shared map view.
 * startUserBDLocationService and startOnceBDLocation both call initLocationClient, which rebuilds
 * the LocationClient with this object as listener. Fixes then reach onReceiveLocation, which sends
 * JS a once or continuous event with latitude, longitude and a formatted time, and posts the fix
 * to the map on the main thread. The map view comes from the BDMapConfig singleton, so one must be
 * stored there before a start call. The stop methods use fields that a start call sets, so they
 * need one first.
 */
package com.minovan.baidumap;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 百度定位调用
 */
public class BDLocationModule extends BaseModule implements BDLocationListener {

    BaiduMap mBaiduMap;
    MapView mMapView;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private LocationClient mLocClient;
    private static final String TAG = "LocationModule";
    private static final String REACT_CLASS = "BaiduLocationModule";
    ReactApplicationContext mReactContext;
    /**
     * Keeps the last interval in seconds given to startUserBDLocationService; initLocationClient
     * takes the interval as an argument and does not read this field.
     */
    int mInteval = 5;//默认为五秒
    WritableMap locPosition = Arguments.createMap();
    /**
     * Picks the event name onReceiveLocation sends, and the start method called last sets it.
     */
    private boolean isOnceLoc = true;
    boolean isFirstLoc = true;

    public BDLocationModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
        mReactContext = reactContext;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        Log.d(TAG, "onReceiveLocation: " + bdLocation.getLatitude() + "," + bdLocation.getLongitude());
        // Replaces the previous fix's map with a new one before filling it.
        if (locPosition != null)
            locPosition = Arguments.createMap();
        locPosition.putDouble("latitude", bdLocation.getLatitude());
        locPosition.putDouble("longitude", bdLocation.getLongitude());
        locPosition.putString("nowTime", getDateTime());
        if (isOnceLoc)
            sendEvent("onOnceBDLocationResult", locPosition);
        else
            sendEvent("onAlwaysBDLocationResult", locPosition);
        //在MapView类实例化后且不为空的情况下进入定位回调函数
        if (mBaiduMap == null) {
            // When no map is bound yet, it is fetched from BDMapConfig here, so a map view must
            // already be stored there.
            mMapView = BDMapConfig.getIns().getBDMapView();
            Log.i("RC->LocModule", mMapView.toString());
            mBaiduMap = mMapView.getMap();
        }
        if (bdLocation == null || mMapView == null) {
            return;
        }
        Log.e("POSITION-->", bdLocation.getLatitude() + "," + bdLocation.getLongitude());
        // Radius and direction are sent along with the coordinates, which feeds the direction
        // arrow that initLocationClient turns on.
        final MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        // The map update is posted to the main thread, so it needs no current activity when a fix
        // arrives.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mBaiduMap.setMyLocationData(locData);
            }
        });
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Each call stops the previous LocationClient, then creates, configures and starts a new one
     * with this module as listener. It also sets the map to FOLLOWING mode with the direction arrow
     * on.
     */
    private void initLocationClient(int interval, boolean isOnce) {
        mMapView = BDMapConfig.getIns().getBDMapView();
        mBaiduMap = mMapView.getMap();
        //相关配置：定位样式,方向等操作
        mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        // Stopping the old client first leaves only the new client running with this listener.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        //创建百度定位客户端
        mLocClient = new LocationClient(context.getApplicationContext());
        //注册百度定位监听事件
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        if (!isOnce) {
            mBaiduMap.setMyLocationEnabled(true);
            option.setOpenGps(true);
            // The interval is in seconds and the scan span in milliseconds, so 5 becomes 5000.
            option.setScanSpan(interval * 1000);//轮询定位间隔时间
        } else {
            mBaiduMap.setMyLocationEnabled(false);
            option.setOpenGps(false);
            // With a zero scan span and GPS off, this mode has no periodic repeat.
            option.setScanSpan(0);
        }
        // bd09ll is Baidu's latitude/longitude coordinate type, the same one the map uses.
        option.setCoorType("bd09ll");
        option.setLocationNotify(false);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * interval is in seconds. The start event is sent as soon as the client starts, before any fix
     * arrives.
     */
    @ReactMethod
    public void startUserBDLocationService(int interval) {
        this.mInteval = interval;
        isOnceLoc = false;
        Log.i("定位状态", "开始定位");
        initLocationClient(interval, isOnceLoc);
        WritableMap result = Arguments.createMap();
        result.putString("name", "start");
        sendEvent("onStartUserBDLocationResult", result);
    }

    /**
     * Needs an earlier start call, because mLocClient and mBaiduMap are set only by
     * initLocationClient or by the first fix.
     */
    @ReactMethod
    public void stopUserBDLocationService() {
        Log.i("定位状态", "结束定位");
        mLocClient.stop();//Stop receiving position information
        mBaiduMap.setMyLocationEnabled(false);
        WritableMap result = Arguments.createMap();
        result.putString("name", "stop");
        sendEvent("onStopUserBDLocationResult", result);
    }

    /**
     * Sends no start event, unlike the continuous variant, and its fix arrives as
     * onOnceBDLocationResult.
     */
    @ReactMethod
    public void startOnceBDLocation() {
        Log.d(TAG, "onOnceEntry");
        isOnceLoc = true;
        initLocationClient(0, isOnceLoc);
    }

    /**
     * Needs an earlier start call for the same reason as stopUserBDLocationService, and sends no
     * stop event.
     */
    @ReactMethod
    public void stopOnceBDLocation() {
        mLocClient.stop();//Stop receiving position information
        mBaiduMap.setMyLocationEnabled(false);
    }

    //获取当前日期出来
    private String getDateTime() {
        // Each call makes a new formatter in the device locale for the current time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }
}
