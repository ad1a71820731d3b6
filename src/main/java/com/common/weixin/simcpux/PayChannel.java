/*
 * Implementations receive the parsed server answer and start their own channel's payment from it.
 */
package com.common.weixin.simcpux;

import com.common.PayConfig;

/**
 * A payment channel: starts paying with what the server answered.
 */
public interface PayChannel {

    void pay(PayConfig config);
}
