/*
 * Shows the LiPeiRecordFragment declared in the layout; onCreate sets its record type to "2" and
 * sets the page title. Back finishes through ActivityUtils.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.fragments.LiPeiRecordFragment;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

/**
 * 我的理赔
 */
@TypeBinding(layout = R.layout.activity_my_lipei)
public class MyLipieActivity extends MyActivity implements View.OnClickListener{
    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleText;

    @FieldBinding(id = R.id.go_back, label = "后退")
    private TextView backText;
    private String lipeiType = "2";
    private String pageTitle = "我的理赔";


    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.go_back:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment comes from the layout, so the lookup needs that layout already set by
        // super.onCreate; a null result would make setRecordType throw.
        LiPeiRecordFragment fragment = (LiPeiRecordFragment) getSupportFragmentManager().findFragmentById(R.id.lipei_record_fragment);
        fragment.setRecordType(lipeiType);
        titleText.setText(pageTitle);
        backText.setOnClickListener(this);
    }
}
