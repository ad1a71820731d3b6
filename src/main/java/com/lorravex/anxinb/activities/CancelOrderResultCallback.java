/*
 * Parses the server reply to a cancel-order request and routes it to the owning
 * OrderCancelDialog's success or failure listener. A reply counts as success only when it parses,
 * has a head and its response code equals "1". Every other outcome, including a parse failure,
 * goes to the failure listener, which may then receive a null reply.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.OrderCancelRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;
import com.md.apic.R;

/**
 * 取消订单回调
 */
class CancelOrderResultCallback implements ResultCallback {

    final OrderCancelDialog owner;

    CancelOrderResultCallback(OrderCancelDialog o) {
        owner = o;
    }

    @Override
    public void onResult(String result) {
        OrderCancelRsp response = null;
        // A parse error shows a toast but does not return, so response stays null and control
        // reaches the failure branch below.
        try {
            response = JsonUtil.fromJson(result,
                    OrderCancelRsp.class);
        } catch (Exception e) {
            MessageUtils.showToast(owner.getActivity(), owner.getActivity()
                    .getString(R.string.error_parse_data));
        }
        // If no success listener is set, even a reply with code "1" falls through to the failure
        // listener.
        if (response != null && response.getHead() != null &&
                "1".equals(response.getHead().getRspCode())
                && owner.successListener != null) {
            // Exceptions thrown by either listener are caught and dropped, so they never leave
            // this callback.
            try {
                owner.successListener.onCancelOrderSucceeded(response);
            } catch (Exception e) {
            }
        } else if (owner.failureListener != null) {
            try {
                owner.failureListener.onCancelOrderFailed(response);
            } catch (Exception e) {
            }
        }
    }

}
