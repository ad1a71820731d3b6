// Stand-in for the Baidu map SDK's DrivingRouteResult: a driving route search answer, its error code
// and the routes found (none from the stand-in RoutePlanSearch).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
    private final List<RouteLine> routeLines = new ArrayList<>();

    public DrivingRouteResult(ERRORNO error) {
        super(error);
    }

    public List<RouteLine> getRouteLines() {
        return routeLines;
    }
}
