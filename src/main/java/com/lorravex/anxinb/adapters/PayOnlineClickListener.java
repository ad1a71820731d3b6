/*
 * Starts online payment for an unpaid order whose order number, amount and product code are packed
 * into the tapped view's tag.
 */
package com.lorravex.anxinb.adapters;

import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.activities.PayOnlineActivity;
import com.lorravex.anxinb.utils.ActivityUtils;

class PayOnlineClickListener implements View.OnClickListener {

    final NoPaymentAdapter parent;

    PayOnlineClickListener(NoPaymentAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // The tag is split on every "-", and each of the first three parts loses its last
        // character: a part "abc," becomes "abc". Parts must be non-empty and must hold no "-" of
        // their own.
        String[] infoArray = v.getTag().toString().split("-");

        Intent intent = new Intent(parent.activity, PayOnlineActivity.class);

        intent.putExtra("ORDER_NO", infoArray[0].substring(0, infoArray[0].length() - 1));
        intent.putExtra("PAY_MONEY", infoArray[1].substring(0, infoArray[1].length() - 1));
        intent.putExtra("RISK_CODE", infoArray[2].substring(0, infoArray[2].length() - 1));

        ActivityUtils.startActivityWithFlag(parent.activity, intent, true);
    }
}
