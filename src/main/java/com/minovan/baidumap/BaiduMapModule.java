/*
 * Draws point markers on the shared map view and keeps, for each map view id, the markers it has
 * placed. setMapMarkers clears the map and builds markers from the option array. It then adds back
 * any saved marker tagged USER, and either fits the view to the markers or centers on a given
 * point. moveToUserPosition swaps the saved USER marker for one at new coordinates. Each marker
 * carries a Bundle with mid, hasVideo and type, where USER or CUSTOM tells the user's marker apart
 * from data markers. Both public methods need a map view stored in BDMapConfig.
 */
package com.minovan.baidumap;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.minovan.R;
import com.minovan.baidumap.mapapi.overlayutil.OverlayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
* 描述：根据Android原生的百度地图API利用RCT框架写的扩展类
* 定位，增加 marker 样式
* */
public class BaiduMapModule extends BaseModule {
    private static final String REACT_CLASS = "BaiduMapModule";
    private MapView mMapView = null;
    private BaiduMap mBaiduMap = null;
    /**
     * The key is "markers_" plus the map view id, for example markers_12 for a view with id 12.
     * Each value lists the markers this module placed on that view.
     */
    private HashMap<String, List<Marker>> mMarkersMap = null;   //MapView id 为key  Markers为值
    /**
     * pin indexes this table of nine icons, so it must be in 0 to 8.
     */
    private int[] pin_type = {R.mipmap.pin_type0, R.mipmap.pin_type1,
            R.mipmap.pin_type2, R.mipmap.pin_type3,
            R.mipmap.pin_type4, R.mipmap.pin_type5,
            R.mipmap.pin_type6, R.mipmap.pin_type7,
            R.mipmap.pin_type8};

    ReactApplicationContext mReactContext;

    public BaiduMapModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
        mReactContext = reactContext;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }


    //设置Marker的样式
    @ReactMethod
    public void setMapMarkers(ReadableArray options, int pin, ReadableMap pCenter) {
        // Each options entry needs latitude, longitude, mid, hasVideo and title. pCenter may be
        // null, and when given it needs latitude and longitude.
        if (options == null)
            return;
        if (mMarkersMap == null)
            mMarkersMap = new HashMap<>();//分别存放每个MApview的所有MakerList
        mMapView = BDMapConfig.getIns().getBDMapView();
        mBaiduMap = mMapView.getMap();
        //清除所有点，之后还原用户坐标点
        mBaiduMap.clear();
        // The saved list is read before it is replaced, so the user marker can be found after the
        // map has been cleared.
        String KEY = "markers_" + mMapView.getId();
        List<Marker> tempmMarkers = mMarkersMap.get(KEY);
        List<Marker> markers = new ArrayList<>();
        int annoCount = 0;
        if (tempmMarkers != null)
            annoCount = tempmMarkers.size();
        //查询数据里保存的Marker
        Marker centerAnno = null;
        // Only a USER-tagged marker is taken from the old list, and when there are several, the
        // last one found is used.
        for (int i = 0; i < annoCount; i++) {
            Marker marker = tempmMarkers.get(i);
            Bundle bundle = marker.getExtraInfo();
            String type = bundle.getString("type");
            if (type != null && type.equals("USER"))
                centerAnno = marker;
        }
        List<OverlayOptions> list = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            ReadableMap option = options.getMap(i);
            // Each option gives a Marker from MarkerUtil, which is what gets saved, and a separate
            // CUSTOM-tagged OverlayOptions for the same point, which createMarkersPart adds to the
            // map for fitting.
            Marker marker = MarkerUtil.addMarker(mMapView, option, this.pin_type[pin]);
            markers.add(i, marker);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(pin_type[pin]);//BitmapDescriptorFactory加载maker图标
            LatLng position = getLatLngFromOption(option);//Marker添加
            Bundle bundle = new Bundle();//设置额外信息
            bundle.putString("mid", option.getString("mid"));
            bundle.putInt("hasVideo", option.getInt("hasVideo"));
            bundle.putString("type", "CUSTOM");
            OverlayOptions overlayOptions = new MarkerOptions().icon(bitmap).position(position).title(option.getString("title")).extraInfo(bundle);
            list.add(overlayOptions);
        }
        //如果有用户标识，这进行还原
        if (centerAnno != null) {
            // The restored user marker goes at the end of the saved list, after the data markers.
            int index = markers.size();
            //需要生成新的marker  不可像其他marker那样生成opts 复用
            OverlayOptions overlayOptions = new MarkerOptions()
                    .icon(centerAnno.getIcon())
                    .position(centerAnno.getPosition())
                    .title("我的位置").extraInfo(centerAnno.getExtraInfo());
            markers.add(index, (Marker) mBaiduMap.addOverlay(overlayOptions));
        }
        mMarkersMap.put(KEY, markers);
        // markers counts a restored user marker too. For example, with no options and a saved user
        // marker, size is 1 and the fit runs on an empty option list. A non-null pCenter always
        // centers at zoom 18. No markers and no pCenter leave the view unchanged.
        if (markers.size() > 0 && pCenter == null) {//有点的前提下只按照点的位置去确定比例尺以及中心点
            createMarkersPart(mMapView, list);
        } else {
            if (pCenter != null) {
                double latitude = pCenter.getDouble("latitude");
                double longitude = pCenter.getDouble("longitude");
                LatLng point = new LatLng(latitude, longitude);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(point)
                        .zoom(18)
                        .build());
                mMapView.getMap().setMapStatus(mapStatusUpdate);
            }
        }
    }

    /*
* 移动客户位置到当前位置
* */
    @ReactMethod
    public void moveToUserPosition(ReadableMap option) {
        // Needs latitude and longitude in option. The new marker uses the pin_type0 icon and the
        // USER tag, which setMapMarkers looks for when it restores the user marker.
        if (mMarkersMap == null) {
            mMarkersMap = new HashMap<>();
        }
        mMapView = BDMapConfig.getIns().getBDMapView();
        mBaiduMap = mMapView.getMap();
        String KEY = "markers_" + mMapView.getId();
        List<Marker> markers = mMarkersMap.get(KEY);
        if (markers == null)
            markers = new ArrayList<>();
        int annoCount = markers.size();
        // Each USER marker found is removed from the map and from the saved list before the new
        // one is added.
        for (int i = 0; i < annoCount; i++) {
            Marker marker = markers.get(i);
            Bundle bundle = marker.getExtraInfo();
            String type = bundle.getString("type");
            if (type != null && type.equals("USER")) {
                markers.get(i).remove();
                markers.remove(i);
            }
        }
        //添加新的用户标识
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.pin_type0);//BitmapDescriptorFactory加载maker图标
        LatLng position = getLatLngFromOption(option);//Marker添加
        Bundle bundle = new Bundle();//设置额外信息
        bundle.putString("mid", null);
        bundle.putInt("hasVideo", 0);
        bundle.putString("type", "USER");
        OverlayOptions markerOptions = new MarkerOptions().icon(bitmap).position(position).title("我的位置").extraInfo(bundle);
        // The map is not cleared here, so data markers stay in place.
        final Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
        int index = markers.size();
        markers.add(index, marker);
        mMarkersMap.put(KEY, markers);
    }

    /**
     * 将所有Markers加入地图并缩放至能全部显示的范围
     *
     * @param mapView
     * @param mList
     */
    private void createMarkersPart(MapView mapView, List<OverlayOptions> mList) {
        final List<OverlayOptions> list = mList;
        // Wraps the given options in a manager that takes marker clicks with no further action and
        // ignores polyline clicks.
        OverlayManager manager = new OverlayManager(mBaiduMap) {

            @Override
            public List<OverlayOptions> getOverlayOptions() {
                return list;
            }

            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }

            @Override
            public boolean onPolylineClick(Polyline polyline) {
                return false;
            }
        };
        // The overlays are added first, and then the view is zoomed to their span.
        manager.addToMap();
        manager.zoomToSpan();
    }

    /**
     * 从ReadableMap中读取LatLng
     *
     * @param option Object that provides latitude and longitude for the marker
     * @return Returns LatLng object with the marker's location
     */
    private static LatLng getLatLngFromOption(ReadableMap option) {
        // Both values are read as plain degrees with no range check.
        double latitude = option.getDouble("latitude");
        double longitude = option.getDouble("longitude");
        return new LatLng(latitude, longitude);
    }
}
