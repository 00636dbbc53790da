// Stand-in for the Baidu Map SDK (a renderer): the map keeps its overlays, status and location
// data and writes what it would draw to android.util.Log.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** The context the SDK loads its resources from; null before initialize. */
    public static Context getContext() {
        return context;
    }
}
