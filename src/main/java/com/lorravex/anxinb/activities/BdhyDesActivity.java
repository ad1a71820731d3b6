/*
 * Shows a flight-delay insurance detail. The serializable extra "extraParamDetail" supplies the
 * application detail, which provides the title's flight number and the policy number and planned
 * departure time for the HANG_YAN_DETAIL request. The answer is handled by a
 * BdhyDetailResponseListener built with this activity. showPolicyDetail takes a response body,
 * fills the departure and arrival times and stations from the application detail, attaches a
 * FlightDelayProgressAdapter for the body, and starts a one-second countdown when the body reports
 * remaining time. onDestroy cancels that countdown.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.adapters.FlightDelayProgressAdapter;
import com.lorravex.anxinb.models.BaodanDetailRsp;
import com.lorravex.anxinb.models.FlightIntro;
import com.lorravex.anxinb.models.HangYanXianPolicyDetailReq;
import com.lorravex.anxinb.models.HangYanXianPolicyDetailRsq;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.DateUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_bdhydes)
public class BdhyDesActivity extends MyActivity {
    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleView;
    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView goBackView;
    @FieldBinding(id = R.id.startLayout, label = "飞行起点信息布局")
    private View startLayout;
    @FieldBinding(id = R.id.endLayout, label = "飞行终点信息布局")
    private View endLayout;
    @FieldBinding(id = R.id.hyproListview, label = "显示进度的ListView")
    private ListView hyproListView;


    private TextView startTimeView;
    private TextView endTimeView;
    private TextView startStationView;
    private TextView endStationView;

    /**
     * Set from the intent in onCreate and dereferenced right away for the title, so the extra must
     * be present. showPolicyDetail and loadDetail also read it.
     */
    private BaodanDetailRsp.ApplyDetail applyDetail;
    /**
     * This stays null unless showPolicyDetail found remaining time. onDestroy checks for null
     * before cancelling.
     */
    private BdhyDesCountdownTimer timer;
    /**
     * Both included layouts use the ids timeTv and stationName, so each lookup goes through its
     * own layout view rather than the activity.
     */
    private void initViews() {
        startTimeView = (TextView) startLayout.findViewById(R.id.timeTv);
        startStationView = (TextView) startLayout.findViewById(R.id.stationName);
        endTimeView = (TextView) endLayout.findViewById(R.id.timeTv);
        endStationView = (TextView) endLayout.findViewById(R.id.stationName);
    }

    private void showFlightIntro(@NonNull FlightIntro flightIntro) {
        this.startTimeView.setText(flightIntro.getStartTime());
        this.endTimeView.setText(flightIntro.getEndTime());
        this.startStationView.setText(flightIntro.getStartAddress());
        this.endStationView.setText(flightIntro.getEndAddress());
    }

    void showPolicyDetail(HangYanXianPolicyDetailRsq.Body body) {
        body.getItems();
        // Missing times become empty strings so extractTime always receives a non-null value. The
        // station names are not defaulted.
        String scheTime = applyDetail.getDepartTime() == null ? "" : applyDetail.getDepartTime();
        String finalTime = applyDetail.getArriveTime() == null ? "" : applyDetail.getArriveTime();
        String startStation = applyDetail.getDeptAirportName();
        String endStation = applyDetail.getDestAirport();
        String scheStr = DateUtils.extractTime(scheTime);
        String finalStr = DateUtils.extractTime(finalTime);
        // 只显示时:分
        if(scheStr.length() >= 6) {
            scheStr = scheStr.substring(0, 5);
        }
        if(finalStr.length() >= 6) {
            finalStr = finalStr.substring(0, 5);
        }
        FlightIntro flightIntro  = new FlightIntro(scheStr, finalStr, startStation, endStation);
        showFlightIntro(flightIntro);
        FlightDelayProgressAdapter progressAdapter = new FlightDelayProgressAdapter(this, applyDetail);
        progressAdapter.bindBody(body);
        hyproListView.setAdapter(progressAdapter);
        progressAdapter.getItemAt(0);
        // The countdown starts only when some part of the remaining time is positive. For example,
        // 1 h 2 min 3 s gives 3,600,000 + 120,000 + 3,000 = 3,723,000 ms.
        if (body.getReSec() > 0 || body.getReMin() > 0 || body.getReHour() > 0) {
            long millis = body.getReHour() * 60 * 60 * 1000 + body
                    .getReMin()
                    * 60 * 1000 + body.getReSec() * 1000;
            // The timer ticks every 1000 ms and is given progressAdapter; onDestroy cancels it.
            timer = new BdhyDesCountdownTimer(this, millis, 1000L,
                    progressAdapter);
            timer.start();
        }
    }

    /**
     * showLoading is passed to execute; onCreate calls this with true.
     */
    void loadDetail(boolean showLoading) {
        HangYanXianPolicyDetailReq req = new HangYanXianPolicyDetailReq();
        req.setHead(new HangYanXianPolicyDetailReq.Head());
        HangYanXianPolicyDetailReq.Body body = new HangYanXianPolicyDetailReq.Body();
        body.setPolicyNo(applyDetail.getPolicyNo());
        body.setPlanDepartTime(applyDetail.getPlanDepartTime());
        req.setBody(body);
        new RequestTask(this, ApiType.HANG_YAN_DETAIL, req,
                new BdhyDetailResponseListener(this)).execute(showLoading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        applyDetail = (BaodanDetailRsp.ApplyDetail) intent.getSerializableExtra("extraParamDetail");
        // concat joins the label and flight number with no separator between them.
        this.titleView.setText(TextUtils.concat("延误险", applyDetail.getFlightNo()));
        this.goBackView.setOnClickListener(new BdhyDesCloseListener(this));
        initViews();
        loadDetail(true);
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the activity is torn down, so it stops ticking after
        // destruction.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

}
