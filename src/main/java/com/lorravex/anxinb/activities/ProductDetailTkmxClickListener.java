/*
 * Click handler that opens ProductDetailTkmxActivity, passing ProductDetailActivity's riskCode as
 * the RISK_CODE extra.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class ProductDetailTkmxClickListener implements View.OnClickListener {

    final ProductDetailActivity activity;

    ProductDetailTkmxClickListener(ProductDetailActivity c) {
        activity = c;
    }

    @Override
    public void onClick(View v) {
        // 跳转到条款明细页面
        Intent intent = new Intent(activity,
                ProductDetailTkmxActivity.class);
        // The value is read when the click happens, not when the listener is built.
        intent.putExtra("RISK_CODE", activity.riskCode);
        ActivityUtils.startActivity(activity, intent);
    }

}
