// Stand-in for the Baidu map SDK's PlanNode: a route end given by city and place name. Route
// search answers "not found" whatever the ends are.
package com.baidu.mapapi.search.route;

public class PlanNode {

    private PlanNode() {
    }

    public static PlanNode withCityNameAndPlaceName(String city, String place) {
        return new PlanNode();
    }
}
