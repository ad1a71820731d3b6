// Stand-in for the Baidu map SDK's Marker: a marker kept by BaiduMap, holding the options it was
// added with.
package com.baidu.mapapi.map;

public class Marker {
    final MarkerOptions options;

    Marker(MarkerOptions options) {
        this.options = options;
    }
}
