// Stand-in for the Baidu Map SDK (a renderer): the map keeps its overlays, status and location
// data and writes what it would draw to android.util.Log.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
