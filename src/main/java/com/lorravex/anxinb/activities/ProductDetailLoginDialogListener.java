/*
 * Dialog button handler that opens Activity_login from ProductDetailActivity with the STIK_TYPE
 * extra set to 2; it ignores which button was pressed.
 */
package com.lorravex.anxinb.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorravex.anxinb.utils.ActivityUtils;

class ProductDetailLoginDialogListener implements DialogInterface.OnClickListener {

    final ProductDetailActivity activity;

    ProductDetailLoginDialogListener(ProductDetailActivity c) {
        activity = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, Activity_login.class);
        intent.putExtra("STIK_TYPE", 2);
        ActivityUtils.startActivity(activity, intent);
    }

}
