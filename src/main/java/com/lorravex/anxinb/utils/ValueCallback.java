/*
 * Callback pair: onFinish reports a boolean outcome and onValue delivers a string.
 */
package com.lorravex.anxinb.utils;

public interface ValueCallback {
    void onFinish(boolean flag);
    void onValue(String message);
}
