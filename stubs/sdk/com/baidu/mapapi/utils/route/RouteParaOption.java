// Stand-in for the Baidu map SDK's RouteParaOption: start, end and bus strategy handed to the
// Baidu Map app for routing.
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

public class RouteParaOption {

    public enum EBusStrategyType {
        bus_recommend_way
    }

    LatLng startPoint;
    LatLng endPoint;
    EBusStrategyType busStrategyType;

    public RouteParaOption startPoint(LatLng startPoint) {
        this.startPoint = startPoint;
        return this;
    }

    public RouteParaOption endPoint(LatLng endPoint) {
        this.endPoint = endPoint;
        return this;
    }

    public RouteParaOption busStrategyType(EBusStrategyType busStrategyType) {
        this.busStrategyType = busStrategyType;
        return this;
    }
}
