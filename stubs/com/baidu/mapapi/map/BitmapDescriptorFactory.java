// Stand-in for the Baidu Map SDK (a renderer): the map keeps its overlays, status and location
// data and writes what it would draw to android.util.Log.
// fromResource loads the resource, so a missing one fails as it would on a phone.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        Resources resources = SDKInitializer.getContext().getResources();
        return new BitmapDescriptor(BitmapFactory.decodeStream(resources.openRawResource(resourceId)),
                resources.getResourceEntryName(resourceId));
    }
}
