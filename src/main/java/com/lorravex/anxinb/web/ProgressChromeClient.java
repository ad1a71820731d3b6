/*
 * Copies a WebView's load progress, 0 to 100, onto a shared ProgressBar. It hides the bar when
 * loading finishes and shows it again when a later load reports progress.
 */
package com.lorravex.anxinb.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class ProgressChromeClient extends WebChromeClient {
    private ProgressBar progressBar;
    public ProgressChromeClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            // This shows a bar that an earlier finished load hid: after a 100, a later 10 makes it
            // visible again at 10.
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
