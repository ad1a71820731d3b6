/*
 * Claim-report screen that lists insurance types; tapping an entry opens
 * ScreenBrokenReportActivity if the application holds a non-blank token, and otherwise shows a
 * login prompt dialog. onCreate sets the title and the back button, then fills the list through
 * loadRisks. The bound views are only touched after super.onCreate returns.
 */
package com.lorravex.anxinb.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.activities.cars.ScreenBrokenReportActivity;
import com.lorravex.anxinb.adapters.RiskAdapter;
import com.lorravex.anxinb.models.Risk;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

import java.util.ArrayList;
import java.util.List;

@TypeBinding(layout = R.layout.activity_self_lipei)
public class SelfLiPeiActivity extends MyActivity implements AdapterView.OnItemClickListener {

    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleView;

    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView goBackView;

    @FieldBinding(id = R.id.list_risks, label = "险种列表")
    private ListView riskListView;


    private RiskAdapter riskAdapter;

    /**
     * Holds the risks handed to the adapter; it starts empty and loadRisks adds the single
     * screen-breakage entry.
     */
    private List<Risk> risks = new ArrayList<Risk>();

    private void loadRisks() {

        Risk risk = new Risk("碎屏险", R.drawable.pic_zzlp_demo);
        risks.add(risk);

        // Registering the activity as item listener sends every row tap to onItemClick, whatever
        // its position.
        riskListView.setOnItemClickListener(this);
        riskAdapter = new RiskAdapter(this);

        riskAdapter.setItems(risks);
        riskListView.setAdapter(riskAdapter);
    }

    /**
     * The positive button hands off to LoginDialogListener and the negative one to
     * DismissDialogListener, both given this activity.
     */
    private void showLoginDialog() {
        new AlertDialog.Builder(this).setTitle("登录提示").setMessage("您还没有登录，请先登录!")
                .setPositiveButton("登录", new LoginDialogListener(this))
                .setNegativeButton("取消", new DismissDialogListener(this)).create().show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("理赔报案");
        goBackView.setOnClickListener(new SelfLiPeiFinishListener(this));
        loadRisks();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Login gate: a token that CommonUtils.isBlank reports as blank counts as logged out;
        // position is not read, so every row leads to the same screen.
        if (CommonUtils.isBlank(MyApplication.instance.getToken())) {
            showLoginDialog();

        } else {
            ActivityUtils.startActivity(this, ScreenBrokenReportActivity.class);
        }
    }
}
