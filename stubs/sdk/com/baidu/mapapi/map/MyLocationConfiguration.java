// Stand-in for the Baidu map SDK's MyLocationConfiguration: how the my-location layer is shown
// (mode, direction flag, custom icon), which the stand-in map ignores.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
