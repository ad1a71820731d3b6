/*
 * Screen for choosing a repair provider for a broken-screen claim, shown either as a list or on a
 * Baidu map. onCreate reads the registration, policy, risk code, phone model, IMEI and location
 * from the Intent extras, binds the map, then calls setupViews. setupViews wires the list and
 * pager adapters and sends the provider request around the user's location, with
 * FacilitatorResponseHandler handling the reply. updateMap and reloadMarkers draw the user's
 * position and numbered provider markers, highlighting currentIndex. submitReport sends the chosen
 * provider together with the stored policy data, and the title-bar button switches viewMode
 * between list and map.
 */
package com.lorravex.anxinb.activities.cars;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;
import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.adapters.FacilitatorAdapter;
import com.lorravex.anxinb.adapters.FacilitatorPagerAdapter;
import com.lorravex.anxinb.models.Facilitator;
import com.lorravex.anxinb.models.MyLocation;
import com.lorravex.anxinb.models.ReportInfoSubmitReq;
import com.lorravex.anxinb.models.ReportRequestReq;
import com.lorravex.anxinb.models.ReportRequestReq.Body;
import com.lorravex.anxinb.models.ReportRequestReq.Head;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.WrapContentHeightViewPager;
import com.md.apic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing in this class assigns the FieldBinding fields, yet onCreate uses them right after
 * super.onCreate, so they must already be filled in by then.
 */
@TypeBinding(layout = R.layout.activity_screen_broken_facilitator_choose)
public class ScreenBrokenFacilitatorChooseActivity extends MyActivity implements View.OnClickListener, OnGetRoutePlanResultListener {

	@FieldBinding(id = R.id.titleView, label = "标题")
	private TextView titleView;

	@FieldBinding(id = R.id.go_back, label = "返回")
	private TextView backButton;

	@FieldBinding(id = R.id.action2, label = "列表－－地图")
	private TextView actionButton;

	@FieldBinding(id = R.id.bmapView, label = "百度地图view")
	private MapView mapView;

	@FieldBinding(id = R.id.rel_map_gallery, label = "地图布局")
	private RelativeLayout mapLayout;

	@FieldBinding(id = R.id.facilitator_list, label = "服务商列表l")
	private ListView facilitatorList;

	@FieldBinding(id = R.id.myGallery, label = "服务商列表g")
	WrapContentHeightViewPager gallery;

	private BaiduMap baiduMap;
	private RoutePlanSearch routePlanSearch = null;
	private MapStatusUpdate mapStatusUpdate;

	FacilitatorAdapter listAdapter;
	FacilitatorPagerAdapter pagerAdapter;

	/**
	 * Set from the LOCATION extra in onCreate. showMyLocation and requestFacilitators dereference
	 * it, so a missing extra fails there.
	 */
	MyLocation location;
	private String registerNo;
	private String policyNo;
	private String riskCode;
	private String phoneType;
	private String phoneImei;
	/**
	 * Index into facilitators of the highlighted provider. addFacilitatorMarkers reads
	 * facilitators.get(currentIndex), so it must be below the list size whenever markers are
	 * drawn.
	 */
	int currentIndex = 0;
	/**
	 * The same list object is handed to listAdapter.setItems in setupViews.
	 */
	List<Facilitator> facilitators = new ArrayList<Facilitator>();
	List<Facilitator> nearbyFacilitators = new ArrayList<Facilitator>();

	// 0:列表，1:地图
	private int viewMode = 0;

	/**
	 * Both branches centre on the user first. Only with providers present are markers added; they
	 * then re-centre on the current provider at zoom 14, so with an empty list the view stays at
	 * zoom 18.
	 */
	final void updateMap() {
		if (facilitators.isEmpty()) {
			showMyLocation();
		} else {
			showMyLocation();
			addFacilitatorMarkers();
		}
	}

	/**
	 * Turns on the location layer, feeds it the radius, direction and coordinates of location,
	 * then moves the camera to that point at zoom 18.
	 */
	private void showMyLocation() {
		baiduMap.setMyLocationEnabled(true);
		// 配置定位图层显示方式
		MyLocationConfiguration config = new MyLocationConfiguration(LocationMode.NORMAL, true, null);
		baiduMap.setMyLocationConfigeration(config);
		// The stored coordinates are used as-is, with no COMMON conversion as the provider markers
		// get.
		MyLocationData locationData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(location.getDirection()).latitude(location.getLat()).longitude(location.getLon()).build();
		baiduMap.setMyLocationData(locationData);

		mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLat(), location.getLon()), 18.0f);
		baiduMap.animateMapStatus(mapStatusUpdate);
		baiduMap.setMapStatus(mapStatusUpdate);
	}

	/**
	 * Draws one marker per provider, converting each getLan/getLon pair from the COMMON coordinate
	 * type, then centres on the current provider at zoom 14. The list must be non-empty and
	 * currentIndex in range, because facilitators.get(currentIndex) is read at the end.
	 */
	private void addFacilitatorMarkers() {
		for (int i = 0; i < facilitators.size(); i++) {
			LatLng point = new LatLng(facilitators.get(i).getLan(), facilitators.get(i).getLon());
			CoordinateConverter converter = new CoordinateConverter();
			converter.coord(point);
			converter.from(CoordType.COMMON);
			LatLng desLatLng = converter.convert();
			// 自定义View
			TextView textView = (TextView) CommonUtils.inflateView(this, R.layout.layout_map_overlay);
			if (i == currentIndex) {
				textView.setBackgroundResource(R.drawable.icon_map_overlay_current);
			}
			// Labels are 1-based: the provider at index 0 shows "1" and index 2 shows "3".
			textView.setText((i + 1) + "");
			BitmapDescriptor bmp = BitmapDescriptorFactory.fromView(textView);
			// 构建MarkerOption，用于在地图上添加Marker
			MarkerOptions option = new MarkerOptions().position(desLatLng).icon(bmp).zIndex(9).draggable(false);
			// 在地图上添加Marker，并显示
			Marker marker = (Marker) baiduMap.addOverlay(option);
		}

		double lan = facilitators.get(currentIndex).getLan();
		double lon = facilitators.get(currentIndex).getLon();
		// The camera target gets the same COMMON conversion as the markers, so it centres exactly
		// on the highlighted marker.
		mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new CoordinateConverter().coord(new LatLng(lan, lon)).from(CoordType.COMMON).convert(), 14.0f);
		baiduMap.animateMapStatus(mapStatusUpdate);
		baiduMap.setMapStatus(mapStatusUpdate);
	}

	/**
	 * Both adapters are attached before the request is sent, so they exist by the time any reply
	 * is handled.
	 */
	private void setupViews() {
		listAdapter = new FacilitatorAdapter(this);
		listAdapter.setItems(facilitators);
		facilitatorList.setAdapter(listAdapter);

		pagerAdapter = new FacilitatorPagerAdapter(this);
		gallery.setAdapter(pagerAdapter);
		gallery.setOnPageChangeListener(new FacilitatorPageChangeListener(this));

		requestFacilitators();
	}

	/**
	 * Builds a ReportRequestReq with an empty Head and a Body that holds the registration number,
	 * the latitude and longitude, a distance of "50000" and the city code, then sends it as
	 * REPORTE_REQUEST.
	 */
	private void requestFacilitators() {
		ReportRequestReq req = new ReportRequestReq();
		Head head = new Head();
		Body body = new Body();
		body.setRegistNo(registerNo);
		// Appending "" turns the double into text; for example, 31.2 becomes "31.2".
		body.setLat(location.getLat() + "");
		body.setLon(location.getLon() + "");
		body.setDistance("50000");
		body.setCityCode(location.getCityCode());

		req.setHead(head);
		req.setBody(body);
		new RequestTask(this, ApiType.REPORTE_REQUEST, req, new FacilitatorResponseHandler(this)).execute(true);
	}

	/**
	 * Reports the screen-broken claim of the policy with the chosen provider.
	 */
	public void submitReport(Facilitator facilitator) {
		// The facilitator must be non-null. Its code, name, address and phone go into the body
		// next to the policy data from onCreate: riskCode is sent as kind type, phoneType as
		// ctext1 and phoneImei as ctext2.
		ReportInfoSubmitReq req = new ReportInfoSubmitReq();
		ReportInfoSubmitReq.Body body = new ReportInfoSubmitReq.Body();
		body.setPolicyNo(policyNo);
		body.setKindType(riskCode);
		body.setCtext1(phoneType);
		body.setCtext2(phoneImei);
		body.setSpCode(facilitator.getSpCode());
		body.setSpName(facilitator.getSpName());
		body.setSpAddress(facilitator.getSpAdd());
		body.setTel(facilitator.getTel());

		req.setHead(new ReportInfoSubmitReq.Head());
		req.setBody(body);
		new RequestTask(this, ApiType.REPORT_INFO_SUBMIT, req, new ReportInfoSubmitHandler(this)).execute(true);
	}

	/**
	 * Clearing first keeps old markers, including the previous highlight, from staying under the
	 * new ones.
	 */
	final void reloadMarkers() {
		baiduMap.clear();
		addFacilitatorMarkers();
	}

	@Override
	public void onClick(View v) {
		Drawable drawable;
		if (v.getId() == R.id.action2) {
			switch (viewMode) {
			case 0:
				viewMode = 1;
				actionButton.setText("列表");
				drawable = getResources().getDrawable(R.drawable.selector_list_map);
				// setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
				// are set to its minimum size first.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				actionButton.setCompoundDrawables(drawable, null, null, null);
				facilitatorList.setVisibility(View.GONE);
				mapLayout.setVisibility(View.VISIBLE);
				break;

			case 1:
				viewMode = 0;
				actionButton.setText("地图");
				drawable = getResources().getDrawable(R.drawable.selector_map_toast);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				actionButton.setCompoundDrawables(drawable, null, null, null);
				facilitatorList.setVisibility(View.VISIBLE);
				mapLayout.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		titleView.setText("选择服务商");
		backButton.setOnClickListener(new ScreenBrokenFacilitatorBackClickListener(this));
		// Every extra is read through getExtras(), so the starting Intent must carry a bundle, and
		// the sender must use the key "RIGISTER_NO" spelled exactly as here.
		registerNo = getIntent().getExtras().getString("RIGISTER_NO");
		policyNo = getIntent().getExtras().getString("POLICY_NO");
		riskCode = getIntent().getExtras().getString("RISK_CODE");
		phoneType = getIntent().getExtras().getString("PHONE_TYPE");
		phoneImei = getIntent().getExtras().getString("PHONE_IMEI");

		// The initial button state matches viewMode 0: the map icon and the "地图" label, so the
		// first tap switches to the map.
		actionButton.setVisibility(View.VISIBLE);
		Drawable drawable = getResources().getDrawable(R.drawable.selector_map_toast);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		actionButton.setCompoundDrawables(drawable, null, null, null);
		actionButton.setText("地图");
		actionButton.setOnClickListener(this);

		// location and baiduMap must both be set before setupViews, because the request reads
		// location and later map drawing uses baiduMap.
		location = (MyLocation) getIntent().getExtras().getSerializable("LOCATION");

		baiduMap = mapView.getMap();

		setupViews();

	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
	}

	@Override
	protected void onDestroy() {
		// The map is cleared and its location layer switched off while the map view is still
		// alive, before mapView.onDestroy.
		if (baiduMap != null) {
			baiduMap.clear();
			baiduMap.setMyLocationEnabled(false);
		}
		// Nulling mapView after onDestroy drops the reference to the destroyed view once this
		// activity ends.
		if (mapView != null) {
			mapView.onDestroy();
			mapView = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The map view's lifecycle follows the activity's. mapView is used here without a null
		// check because it is only nulled in onDestroy.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

}
