/*
 * Handles the claim-funds reply for ClaimMoneyActivity. It always ends the refresh first. With no
 * reply it shows the refresh layout in place of the list; otherwise it shows the list and hands
 * the parsed reply to showFunds.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.models.ClaimMoneyRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;
import com.md.apic.R;

/**
 * 理赔接口回调
 */
class ClaimMoneyCallback implements ResultCallback {

    final ClaimMoneyActivity activity;

    ClaimMoneyCallback(ClaimMoneyActivity c) {
        activity = c;
    }

    @Override
    public void onResult(String result) {
        activity.finishRefresh();
        // Only a null result takes this branch; an empty but non-null string still shows the list
        // and goes on to parsing.
        if (result == null) {
            activity.refreshLayout.setVisibility(View.VISIBLE);
            activity.claimListView.setVisibility(View.GONE);
        } else {
            activity.refreshLayout.setVisibility(View.GONE);
            activity.claimListView.setVisibility(View.VISIBLE);
            ClaimMoneyRsp response = null;
            // On a parse error only a toast appears; the list stays visible but showFunds is not
            // called.
            try {
                response = JsonUtil.fromJson(result, ClaimMoneyRsp.class);
            } catch (Exception e) {
                MessageUtils.showToast(
                        activity,
                        activity.getString(R.string.error_parse_data));
            }
            if (response != null) {
                activity.showFunds(response);
            }
        }
    }

}
