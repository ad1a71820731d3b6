/*
 * An immutable outcome built once in the constructor; both fields are final, so an instance cannot
 * change after it is created.
 */
package com.common;

/**
 * How a payment attempt ended, as handed to PayViewItf.stopPayAndResponse: errCode 0 is paid,
 * anything else is not; errStr says why.
 */
public class PayResponse {

    private final int errCode;
    private final String errStr;

    public PayResponse(int errCode, String errStr) {
        this.errCode = errCode;
        this.errStr = errStr;
    }
}
