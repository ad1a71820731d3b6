// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker image; nothing is rasterised because
// the stand-in map draws nothing.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
