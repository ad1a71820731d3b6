// Stand-in for the Baidu map SDK's CoordinateConverter: converts a point from another coordinate
// system into the map's own. The stand-in map draws nothing, so the point comes back unchanged.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

    public enum CoordType {
        COMMON
    }

    private LatLng source;

    public CoordinateConverter coord(LatLng source) {
        this.source = source;
        return this;
    }

    public CoordinateConverter from(CoordType from) {
        return this;
    }

    public LatLng convert() {
        return source;
    }
}
