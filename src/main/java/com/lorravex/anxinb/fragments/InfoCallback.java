/*
 * Callbacks UserInfoFragment's helpers use to report a saved profile message or a sex hint.
 */
package com.lorravex.anxinb.fragments;

import android.support.annotation.Nullable;

public interface InfoCallback {
    void showMessage(String msg);
    void showHint(@Nullable String hint);
}
