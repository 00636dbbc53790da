// Stand-in for the Baidu Map SDK (a renderer): the map keeps its overlays, status and location
// data and writes what it would draw to android.util.Log.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final String name;

    BitmapDescriptor(Bitmap bitmap, String name) {
        this.bitmap = bitmap;
        this.name = name;
    }

    @Override
    public String toString() {
        return name + " " + bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
