// Stand-in for the Baidu map SDK's BaiduMapRoutePlan: hands a transit route to the separately
// installed Baidu Map app, as a VIEW intent on
// baidumap://map/direction?origin=<lat>,<lng>&destination=<lat>,<lng>&mode=transit.
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapRoutePlan {

    public static void openBaiduMapTransitRoute(RouteParaOption option, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?origin="
                + option.startPoint.latitude + "," + option.startPoint.longitude + "&destination="
                + option.endPoint.latitude + "," + option.endPoint.longitude + "&mode=transit")));
    }
}
