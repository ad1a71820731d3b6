/*
 * Route-planning map screen that plans a route between the START and END places from the intent
 * and draws the first route returned. initMap creates the RoutePlanSearch and registers the
 * activity for map clicks and route results. searchRoute clears the map and starts a walking,
 * driving or transit search. The matching result callback builds an overlay, installs it as the
 * marker-click listener and zooms to it. Each resume reruns a transit search, the search buttons
 * pick a mode through onSearchClick, and the map view is passed pause, resume and destroy.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_routeplan)
public class WherePlanActivity extends MyActivity implements OnMapClickListener, OnGetRoutePlanResultListener {
    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleView;

    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView goBackView;

    @FieldBinding(id = R.id.map_line, label = "路线地图")
    private MapView mapView;

    /**
     * Map controller taken from mapView in initMap; searchRoute clears it and each result handler
     * draws on it.
     */
    private BaiduMap baiduMap;
    /**
     * Created in initMap and released in onDestroy; its results arrive through this activity's
     * OnGetRoutePlanResultListener methods.
     */
    private RoutePlanSearch routeSearch;

    /**
     * Overlay of the last route drawn, stored by each successful result handler.
     */
    private OverlayManager overlayManager;
    /**
     * Set to null when a search starts and to the first route line of each successful result.
     */
    private RouteLine routeLine;

    /**
     * Place names from the START and END extras; each one serves as both city and place name when
     * the plan nodes are built.
     */
    private String startPlace;
    private String endPlace;

    private int searchMode = -1;

    private void initMap() {
        // The launching intent must carry extras, otherwise getExtras() has nothing to read from.
        startPlace = getIntent().getExtras().getString("START");
        endPlace = getIntent().getExtras().getString("END");
        baiduMap = mapView.getMap();
        baiduMap.setOnMapClickListener(this);
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(this);
    }

    boolean routeSearching = false;

    // mode: 0 步行, 1 驾车, 2 公交
    private void searchRoute(int mode) {
        routeLine = null;
        // Removing the previous overlay first means a new search starts from an empty map.
        baiduMap.clear();

        // The same string fills both slots, so a START of "Shanghai" becomes city Shanghai, place
        // Shanghai.
        PlanNode startNode = PlanNode.withCityNameAndPlaceName(startPlace, startPlace);
        PlanNode endNode = PlanNode.withCityNameAndPlaceName(endPlace, endPlace);
        // Modes match onSearchClick: walk 0, drive 1, transit 2; any other value starts no search.
        switch (mode) {
            case 0:
                routeSearch.walkingSearch((new WalkingRoutePlanOption()).from(startNode).to(endNode));
                break;
            case 1:
                routeSearch.drivingSearch((new DrivingRoutePlanOption()).from(startNode).to(endNode));
                break;
            case 2:
                // Transit planning takes a city; the start place serves as it, as for the nodes.
                routeSearch.transitSearch((new TransitRoutePlanOption()).from(startNode).city(startPlace).to(endNode));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("到这去");
        goBackView.setOnClickListener(new WherePlanFinishListener(this));
        initMap();
    }

    @Override
    protected void onDestroy() {
        // Releases the search object and the map view before the base class finishes destroying
        // the activity.
        routeSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null result, or any error code other than NO_ERROR, shows a not-found toast and draws
        // nothing.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            MessageUtils.showToast(this, "抱歉，未找到结果");
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is drawn; the overlay is stored and also set as
            // marker-click listener so taps on its markers reach it.
            routeLine = result.getRouteLines().get(0);
            DrivingRouteOverlay overlay = new WherePlanDrivingOverlay(WherePlanActivity.this, baiduMap);
            this.overlayManager = overlay;
            baiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(result.getRouteLines().get(0));
            // Data is set before the overlay is added, and the camera is fitted to the route's
            // span afterwards.
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
        // Same handling as the driving result: failure toasts, success draws the first transit
        // route.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            MessageUtils.showToast(this, "抱歉，未找到结果");
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            routeLine = result.getRouteLines().get(0);
            TransitRouteOverlay overlay = new WherePlanTransitOverlay(WherePlanActivity.this, baiduMap);
            baiduMap.setOnMarkerClickListener(overlay);
            this.overlayManager = overlay;
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // Same handling as the other results, here drawing the first walking route.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            MessageUtils.showToast(this, "抱歉，未找到结果");
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            routeLine = result.getRouteLines().get(0);
            WalkingRouteOverlay overlay = new WherePlanWalkingOverlay(WherePlanActivity.this, baiduMap);
            baiduMap.setOnMarkerClickListener(overlay);
            this.overlayManager = overlay;
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    @Override
    public void onMapClick(LatLng point) {
        // A tap anywhere on the map hides any open info window.
        baiduMap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        // Returning false leaves point-of-interest taps unhandled by this listener.
        return false;
    }

    @Override
    protected void onPause() {
        // The MapView is told of pause here, and of resume and destroy in the matching callbacks.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        // Every resume, the first one after onCreate included, starts a transit search, so
        // returning to the screen redraws the transit route even if another mode was shown before.
        searchRoute(2);
        super.onResume();
    }

    public void onSearchClick(View view) {
        // Maps each search button id to its mode; a view with any other id is ignored.
        if (view.getId() == R.id.search_drive) {
            searchRoute(1);
        } else if (view.getId() == R.id.search_transit) {
            searchRoute(2);
        } else if (view.getId() == R.id.search_walk) {
            searchRoute(0);
        }
    }
}
