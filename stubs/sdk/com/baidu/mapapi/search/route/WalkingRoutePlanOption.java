// Stand-in for the Baidu map SDK's WalkingRoutePlanOption: start and end of a walking search.
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption {

    public WalkingRoutePlanOption from(PlanNode from) {
        return this;
    }

    public WalkingRoutePlanOption to(PlanNode to) {
        return this;
    }
}
