/*
 * Callback contract that the host activity of HomeWebFragment must implement: it is told when
 * pages start and finish loading, and it supplies the WebSettings for the fragment's WebView.
 */
package com.lorravex.anxinb.fragments;

import android.support.annotation.NonNull;
import android.webkit.WebSettings;
import android.webkit.WebView;

public interface WebViewListener {

    void onPageLoadFinished();

    void onPageLoadStarted();

    WebSettings getWebSettings(@NonNull WebView webView);
}
