// Stand-in for the Baidu map SDK's Marker: what BaiduMap.addOverlay gives back.
package com.baidu.mapapi.map;

public class Marker {
    Marker() {
    }
}
