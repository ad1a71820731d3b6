/*
 * Returns the tapped BankSortModel to the caller of ChooseBankActivity under the extra key
 * "bankName" with RESULT_OK, then finishes the activity.
 */
package com.lorravex.anxinb.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorravex.anxinb.models.BankSortModel;
import com.lorravex.anxinb.utils.ActivityUtils;

class BankItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseBankActivity activity;

    BankItemClickListener(ChooseBankActivity a) { activity = a; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The cast assumes every adapter item is a BankSortModel.
        BankSortModel bank = (BankSortModel) parent.getItemAtPosition(position);
        intent.putExtra("bankName", bank);
        activity.setResult(Activity.RESULT_OK, intent);
        ActivityUtils.finishActivity(activity);
    }
}
