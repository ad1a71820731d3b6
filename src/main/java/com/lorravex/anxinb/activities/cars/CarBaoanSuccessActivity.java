/*
 * Shows a success screen with the back view hidden, keeping the "REGISTER_NO" extra in a
 * package-visible field, and sends its two buttons to separate click listeners; the extras must be
 * present, since getExtras() is dereferenced directly.
 */
package com.lorravex.anxinb.activities.cars;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_car_baoan_succeed)
public class CarBaoanSuccessActivity extends MyActivity {
    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleView;
    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView backView;
    @FieldBinding(id = R.id.car_baoan_succeed_bt_ljck, label = "查看")
    private Button viewButton;
    @FieldBinding(id = R.id.car_baoan_succeed_bt_zzkc, label = "自助查勘")
    private Button selfInspectButton;

    String registerNo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("报案成功");
        backView.setVisibility(View.GONE);
        registerNo = this.getIntent().getExtras().getString("REGISTER_NO");
        viewButton.setOnClickListener(new CarBaoanSuccessClaimsClickListener(this));
        selfInspectButton.setOnClickListener(new CarBaoanSuccessSelfHelpClickListener(this));
    }
}
