// Stand-in for the Baidu map SDK's overlayutil OverlayManager: a group of markers that is added
// to a BaiduMap together and answers marker clicks. The stand-in map is not drawn, so
// zoomToSpan has nothing to fit.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap baiduMap;

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    abstract List<MarkerOptions> getOverlayOptions();

    public final void addToMap() {
        for (MarkerOptions options : getOverlayOptions()) {
            baiduMap.addOverlay(options);
        }
    }

    public void zoomToSpan() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
