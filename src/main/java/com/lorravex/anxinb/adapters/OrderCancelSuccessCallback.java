/*
 * Success half of the cancel callbacks; it reaches the adapter's activity and action listener
 * through the CancelPolicyClickListener that made the request.
 */
package com.lorravex.anxinb.adapters;

import com.lorravex.anxinb.activities.CancelOrderSuccessListener;
import com.lorravex.anxinb.models.OrderCancelRsp;
import com.lorravex.anxinb.utils.MessageUtils;

/**
 * Reports a successful cancel by showing the server's reply text, then sends "1" to the adapter's
 * action listener.
 */
class OrderCancelSuccessCallback implements CancelOrderSuccessListener {

    final CancelPolicyClickListener parent;

    OrderCancelSuccessCallback(CancelPolicyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancelOrderSucceeded(OrderCancelRsp orderCancelRsp) {
        MessageUtils.showToast(parent.adapter.activity, orderCancelRsp.getHead().getRepDes());
        // A null head throws on the line above, so in that case onResult is never reached.
        parent.adapter.actionListener.onResult("1");
    }
}
