package com.common.weixin.simcpux;

import com.common.PayResponse;

/**
 * The screen a payment runs on.
 */
public interface PayViewItf {

    /** The payment request is going out. */
    void startPaying();

    /** The payment stopped before it reached the payment app. */
    void stopPayAndResponse(PayResponse payResponse);
}
