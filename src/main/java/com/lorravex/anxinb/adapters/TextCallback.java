package com.lorravex.anxinb.adapters;

/**
 * Single-string result callback; OrderCancelSuccessCallback sends "1" after a successful cancel.
 */
public interface TextCallback {
    public void onResult(String result);
}
