// Stand-in for the Baidu map SDK's BitmapDescriptor: names a marker image, either a drawable
// resource id or a view; nothing is rasterised because the stand-in map draws nothing.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
