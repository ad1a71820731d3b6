/*
 * Handles the policy detail reply for BdhyDesActivity: the network layer builds the entity from
 * the class that getJsonEntityClass returns and passes it to onResponse, which either shows the
 * body or raises a toast.
 */
package com.lorravex.anxinb.activities;

import android.support.annotation.NonNull;

import com.lorravex.anxinb.models.HangYanXianPolicyDetailRsq;
import com.lorravex.anxinb.network.DefaultResponseListener;
import com.lorravex.anxinb.utils.MessageUtils;

/**
 * The reply is parsed as HangYanXianPolicyDetailRsq through getJsonEntityClass, and its body is
 * shown only when rspCode is "1".
 */
class BdhyDetailResponseListener extends DefaultResponseListener {
    final BdhyDesActivity activity;

    BdhyDetailResponseListener(BdhyDesActivity a) { activity = a; }

    @Override
    public Class<?> getJsonEntityClass() {
        return HangYanXianPolicyDetailRsq.class;
    }

    @Override
    public void onResponse(@NonNull Object entity) {
        HangYanXianPolicyDetailRsq response = (HangYanXianPolicyDetailRsq) entity;
        HangYanXianPolicyDetailRsq.Head head = response.getHead();
        // Any other code only shows the head's repDes message as a toast, and showPolicyDetail is
        // not called.
        if (head.getRspCode().equals("1")) {
            HangYanXianPolicyDetailRsq.Body body = response.getBody();
            activity.showPolicyDetail(body);
        } else {
            MessageUtils.showToast(activity, head.getRepDes());
        }
    }
}
