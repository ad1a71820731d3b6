/*
 * Tracks the device's physical orientation through the sensor-driven OrientationEventListener and
 * snaps each reading to 0, 90, 180 or 270 degrees. Each known reading is committed at once as the
 * stable orientation that getStableOrientation returns, while unknown readings leave it unchanged.
 * Until enable is called and a reading arrives, the value stays 0.
 */
package com.lorravex.anxinb.views;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

class OrientationTracker extends OrientationEventListener {
    private int currentOrientation;
    private int stableOrientation;

    public OrientationTracker(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Each band is 90 degrees wide and centered on a right angle, e.g. 100 gives 90, 300 gives
     * 270, and 30 or 330 gives 0.
     */
    private int roundToRightAngle(int degrees) {
        if (degrees <= 315 && degrees > 45) {
            if (degrees > 45 && degrees <= 135) {
                return 90;
            } else if (degrees > 135 && degrees <= 225) {
                return 180;
            } else if (degrees > 225 && degrees <= 315) {
                return 270;
            } else {
                throw new RuntimeException("The physics as we know them are no more. Watch out for anomalies.");
            }
        } else {
            return 0;
        }
    }

    private void commitOrientation() {
        stableOrientation = currentOrientation;
    }

    public int getStableOrientation() {
        return stableOrientation;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // The orientation is unknown when, e.g., the device is lying flat. The last value is kept.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        currentOrientation = roundToRightAngle(orientation);
        commitOrientation();
    }
}
