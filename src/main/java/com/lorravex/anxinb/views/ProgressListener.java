/*
 * Callbacks for a progress change, given as progress out of max, and for completion.
 */
package com.lorravex.anxinb.views;

public interface ProgressListener {
    void onProgressComplete();
    void onProgressUpdate(int progress, int max);
}
