// Stand-in for the Baidu Location SDK (a device): LocationClient reads the device's position from
// Android's LocationManager and reports it as given, whatever coordinate type is asked for.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
