// Stand-in for what the Baidu map SDK's route overlays (driving, transit, walking) share: one route with
// start and terminal markers (the icons subclasses give; none when they give null). The stand-in
// RouteLine carries no geometry, so no route line is drawn.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.List;

abstract class RouteOverlay extends OverlayManager {
    private RouteLine routeLine;

    RouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(RouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    final List<MarkerOptions> getOverlayOptions() {
        List<MarkerOptions> options = new ArrayList<>();
        if (routeLine == null) {
            return options;
        }
        if (getStartMarker() != null) {
            // These markers get no position, because RouteLine here carries none; the Baidu SDK's
            // route overlays place them at the route's starting and terminal nodes.
            options.add(new MarkerOptions().icon(getStartMarker()).zIndex(10));
        }
        if (getTerminalMarker() != null) {
            options.add(new MarkerOptions().icon(getTerminalMarker()).zIndex(10));
        }
        return options;
    }
}
