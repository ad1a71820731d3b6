/*
 * Opens the facilitator chooser for one policy row. It passes the adapter's current location and
 * the policy's number, product code, phone model and IMEI as extras.
 */
package com.lorravex.anxinb.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.activities.cars.ScreenBrokenFacilitatorChooseActivity;
import com.lorravex.anxinb.models.Policy;
import com.lorravex.anxinb.utils.ActivityUtils;

class FacilitatorClickListener implements View.OnClickListener {

    final PolicyAdapter adapter;
    final int position;
    FacilitatorClickListener(PolicyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ScreenBrokenFacilitatorChooseActivity.class);
        intent.putExtra("LOCATION", adapter.location); // 传入位置信息
        // 传入保单信息
        intent.putExtra("POLICY_NO", ((Policy) adapter.items.get(position)).getPolicyNo());
        // Each lookup uses the position captured when getView bound the row.
        intent.putExtra("RISK_CODE", ((Policy) adapter.items.get(position)).getProNo());
        intent.putExtra("PHONE_TYPE", ((Policy) adapter.items.get(position)).getCtext1());
        intent.putExtra("PHONE_IMEI", ((Policy) adapter.items.get(position)).getImei());

        // Casts the adapter's context to Activity, so the adapter must be built with an Activity
        // context or this throws ClassCastException.
        ActivityUtils.startActivity((Activity) adapter.context, intent);
    }
}
