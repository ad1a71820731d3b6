/*
 * Opens the policy detail screen for an order, setting POLICY_HAS_PAY to 1 and unpacking five
 * fields from the tapped view's tag.
 */
package com.lorravex.anxinb.adapters;

import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.activities.PolicyDetailActivity;
import com.lorravex.anxinb.utils.ActivityUtils;

class PolicyDetailClickListener implements View.OnClickListener {

    final NoPaymentAdapter parent;

    PolicyDetailClickListener(NoPaymentAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Uses the same packing as the payment listener: five "-"-separated parts, each trimmed of
        // its last character, in the order application number, insured name, card number, amount
        // and order number. Fewer parts throw ArrayIndexOutOfBoundsException.
        String[] infoArray = v.getTag().toString().split("-");

        Intent intent = new Intent(parent.activity, PolicyDetailActivity.class);

        intent.putExtra("POLICY_HAS_PAY", 1);
        intent.putExtra("APPNO", infoArray[0].substring(0, infoArray[0].length() - 1));
        intent.putExtra("INSURED_NAME", infoArray[1].substring(0, infoArray[1].length() - 1));
        intent.putExtra("CARD_NO", infoArray[2].substring(0, infoArray[2].length() - 1));
        intent.putExtra("MONEY", infoArray[3].substring(0, infoArray[3].length() - 1));
        intent.putExtra("ORDER_NO", infoArray[4].substring(0, infoArray[4].length() - 1));

        ActivityUtils.startActivity(parent.activity, intent);

    }
}
