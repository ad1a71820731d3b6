// Stand-in for the Baidu map SDK's RouteParaOption: start, end and bus strategy for the Baidu Map
// app, which is not here (see BaiduMapRoutePlan).
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

public class RouteParaOption {

    public enum EBusStrategyType {
        bus_recommend_way
    }

    public RouteParaOption startPoint(LatLng startPoint) {
        return this;
    }

    public RouteParaOption endPoint(LatLng endPoint) {
        return this;
    }

    public RouteParaOption busStrategyType(EBusStrategyType busStrategyType) {
        return this;
    }
}
