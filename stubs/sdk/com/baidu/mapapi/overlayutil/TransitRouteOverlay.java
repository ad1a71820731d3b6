// Stand-in for the Baidu map SDK's overlayutil TransitRouteOverlay: shows one transit route (see RouteOverlay).
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;

public class TransitRouteOverlay extends RouteOverlay {
    public TransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
