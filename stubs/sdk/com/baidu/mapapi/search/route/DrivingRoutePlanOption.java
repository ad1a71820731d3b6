// Stand-in for the Baidu map SDK's DrivingRoutePlanOption: start and end of a driving search,
// which the stand-in search does not need.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {

    public DrivingRoutePlanOption from(PlanNode from) {
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        return this;
    }
}
