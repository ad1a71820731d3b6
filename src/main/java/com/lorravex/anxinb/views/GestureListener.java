/*
 * Callback pair for when a gesture begins and when it ends.
 */
package com.lorravex.anxinb.views;

public interface GestureListener {
    void onGestureStart();
    void onGestureEnd();
}
