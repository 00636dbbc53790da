// Stand-in for the Baidu Location SDK (a device): LocationClient reads the device's position from
// Android's LocationManager and reports it as given, whatever coordinate type is asked for.
// A fix goes to the listeners on the main thread after start(), then again every scan span while
// the span is set, until stop(). No position, no fix.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            Location location = option.isOpenGps()
                    ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            if (location == null)
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null)
                for (BDLocationListener listener : listeners)
                    listener.onReceiveLocation(new BDLocation(location));
            // Any span above zero repeats here, unlike the Baidu SDK, which takes a span under
            // 1000 ms as one fix.
            if (option.getScanSpan() > 0)
                handler.postDelayed(this, option.getScanSpan());
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stop() {
        handler.removeCallbacks(locate);
    }
}
