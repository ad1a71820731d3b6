// Stand-in for the Baidu map SDK's MarkerOptions: a builder of a marker's position, icon, z-index
// and draggable flag, which the stand-in map ignores.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {

    /**
     * These setters store nothing, while the Baidu SDK's MarkerOptions keeps each value it is
     * given.
     */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
