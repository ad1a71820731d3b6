/*
 * Shows the form for filing a report, prefilling the reporter name and phone from the app object
 * and locking the accident place field. onCreate registers a high-priority receiver for the
 * "Intent.Action.BaiDu.Sdk.Location" broadcast and then starts location. location and locateSite
 * are never assigned in this class and are package-visible, and submitReport dereferences
 * location, so a location must be set before it runs. The time field, the submit button and the
 * back view each hand their clicks to a separate listener. The request goes out through
 * RequestTask with ApiType.CAR_BAOAN, and its result goes to CarBaoanResponseHandler.
 */
package com.lorravex.anxinb.activities.cars;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.MyLocation;
import com.lorravex.anxinb.models.cars.CarBaoAnReq;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.TipDialog;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_car_baoan)
public class CarBaoanActivity extends MyActivity {
    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleView;
    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView backView;
    @FieldBinding(id = R.id.car_baoan_car_no, label = "车牌号")
    EditText plateNoEdit;
    @FieldBinding(id = R.id.car_baoan_fadongji_no, label = "发动机号")
    EditText engineNoEdit;
    @FieldBinding(id = R.id.car_baoan_chezhu_name, label = "车主姓名")
    EditText ownerNameEdit;
    @FieldBinding(id = R.id.car_baoan_chuxian_location, label = "出险地点")
    EditText accidentPlaceEdit;
    @FieldBinding(id = R.id.car_baoan_chuxian_time, label = "出险时间")
    TextView accidentTimeView;
    @FieldBinding(id = R.id.car_baoan_chezhu_baoan_people, label = "报案人")
    EditText reporterEdit;
    @FieldBinding(id = R.id.car_baoan_chezhu_baoan_people_phonenum, label = "报案人电话")
    EditText reporterPhoneEdit;
    @FieldBinding(id = R.id.car_baoan_submit, label = "报案")
    private Button submitButton;
    @FieldBinding(id = R.id.progress_locationing, label = "定位中")
    ProgressBar locationProgress;

    MyLocation location;
    private CarBaoanLocationReceiver locationReceiver;

    String locateSite = null;

    /**
     * Shows a two-button prompt and passes the choice to CarBaoanConfirmListener.
     */
    final void showConfirmDialog() {
        TipDialog dialog = new TipDialog(this, "您是否确认报案?", "取消", "确定");
        dialog.setOnTipClickListener(new CarBaoanConfirmListener(this));
        dialog.show();
    }

    /**
     * Copies each field's current text into the request body as entered, with no checks here, and
     * executes the task asynchronously with the argument true.
     */
    final void submitReport() {
        CarBaoAnReq req = new CarBaoAnReq();
        req.setHead(new CarBaoAnReq.Head());
        CarBaoAnReq.Body body = new CarBaoAnReq.Body();
        body.setPlateNo(plateNoEdit.getText().toString());
        body.setEngineNo(engineNoEdit.getText().toString());
        body.setCarOwner(ownerNameEdit.getText().toString());
        body.setInsuredSite(accidentPlaceEdit.getText().toString());
        body.setInsuredTime(accidentTimeView.getText().toString());
        body.setLocateSite(locateSite);
        // Coordinates are sent as their default string forms, for example 31.2 becomes "31.2".
        body.setLat("" + location.getLat());
        body.setLon(location.getLon() + "");
        body.setRegistName(reporterEdit.getText().toString());
        body.setRegistTel(reporterPhoneEdit.getText().toString());
        req.setBody(body);
        new RequestTask(this, ApiType.CAR_BAOAN, req, new CarBaoanResponseHandler(this)).execute(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("填写报案信息");
        backView.setOnClickListener(new FinishClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
        accidentTimeView.setOnClickListener(new AccidentTimeClickListener(this));
        reporterEdit.setText(app.getInsuredName());
        reporterPhoneEdit.setText(app.getPhone());
        accidentPlaceEdit.setEnabled(false);
        locationReceiver = new CarBaoanLocationReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        intentFilter.addAction("Intent.Action.BaiDu.Sdk.Location");
        // The receiver is registered before startLocation, so a location result the app broadcasts
        // later can reach it; onDestroy unregisters it.
        registerReceiver(locationReceiver, intentFilter);
        app.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(locationReceiver);
    }
}
