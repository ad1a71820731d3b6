// Stand-in for the Baidu map SDK's TransitRouteResult: a transit route search answer, its error code
// and the routes found (none from the stand-in RoutePlanSearch).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteResult extends SearchResult {
    private final List<RouteLine> routeLines = new ArrayList<>();

    public TransitRouteResult(ERRORNO error) {
        super(error);
    }

    public List<RouteLine> getRouteLines() {
        return routeLines;
    }
}
