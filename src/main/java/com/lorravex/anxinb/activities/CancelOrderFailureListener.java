/*
 * Receives the cancel-order reply when cancellation does not succeed; the reply may be null when
 * it could not be parsed.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.OrderCancelRsp;

/**
 * 取消订单不成功监听
 */
public interface CancelOrderFailureListener {
    public void onCancelOrderFailed(OrderCancelRsp response);
}
