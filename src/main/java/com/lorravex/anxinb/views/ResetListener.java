/*
 * Single no-argument callback for when an action happens.
 */
package com.lorravex.anxinb.views;

public interface ResetListener {
    void onAction();
}
