// Stand-in for the Baidu map SDK's TransitRoutePlanOption: start, end and city of a transit
// search.
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption {

    public TransitRoutePlanOption from(PlanNode from) {
        return this;
    }

    public TransitRoutePlanOption to(PlanNode to) {
        return this;
    }

    public TransitRoutePlanOption city(String city) {
        return this;
    }
}
