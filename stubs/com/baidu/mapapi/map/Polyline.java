// Stand-in for the Baidu Map SDK (a renderer): the map keeps its overlays, status and location
// data and writes what it would draw to android.util.Log.
package com.baidu.mapapi.map;

import android.os.Bundle;

public final class Polyline extends Overlay {
    Polyline(BaiduMap map, Bundle extraInfo) {
        super(map, extraInfo);
    }
}
