/*
 * React Native module that reports whether a VPN-style network interface is active. The result is
 * not returned. It is always delivered as one isVpnUsed event whose map holds a boolean under the
 * same key. It scans the interfaces that are up and have at least one address, and treats the
 * names tun0 and ppp0 as a VPN.
 */
package com.minovan.tools;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.minovan.baidumap.BaseModule;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class RCTNetWork extends BaseModule {

    /**
     * Name under which JavaScript finds this module.
     */
    private static final String REACT_CLASS = "NetWork";

    public RCTNetWork(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void isVpnUsed() {
        WritableMap map = Arguments.createMap();
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    // Down interfaces and interfaces without addresses cannot carry VPN traffic,
                    // so they are skipped.
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }

                    Log.d("NETINFO", "isVpnUsed() NetworkInterface Name: " + intf.getName() + "," + intf.getInetAddresses() + "," + intf);
                    // The first match sends true and returns, so only one event is sent per call.
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        map.putBoolean("isVpnUsed", true);
                        sendEvent("isVpnUsed", map);
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached when no interface matched, when the list was null, or after an error.
        map.putBoolean("isVpnUsed", false);
        sendEvent("isVpnUsed", map);
    }
}
