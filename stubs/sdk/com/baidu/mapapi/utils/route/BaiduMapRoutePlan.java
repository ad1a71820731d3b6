// Stand-in for the Baidu map SDK's BaiduMapRoutePlan: would hand a route to the separately
// installed Baidu Map app. There is no such app here, so nothing is started.
package com.baidu.mapapi.utils.route;

import android.content.Context;

public class BaiduMapRoutePlan {

    public static void openBaiduMapTransitRoute(RouteParaOption option, Context context) {
    }
}
