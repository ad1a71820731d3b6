/*
 * Single-method hook that receives the raw server response string.
 */
package com.lorravex.anxinb.network;

public interface ResultCallback {
    /**
     * @param rspString 从后台服务器返回的json字符串
     */
    void onResult(String rspString);
}
