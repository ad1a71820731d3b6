/*
 * Receives the parsed cancel-order reply once the server reports response code "1".
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.OrderCancelRsp;

/**
 * 取消订单成功监听
 */
public interface CancelOrderSuccessListener {
    public void onCancelOrderSucceeded(OrderCancelRsp response);
}
