/*
 * Links a HomeWebFragment's WebView to its host: page start and finish events are passed to the
 * fragment's listener, and page finish also closes the fragment's loading dialog. SSL errors
 * cancel the load. Every navigation is loaded by this client itself, with database and app cache
 * enabled only for the fragment's start URL.
 */
package com.lorravex.anxinb.fragments;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorravex.anxinb.utils.LogUtil;

class HomeWebViewClient extends WebViewClient {

    final HomeWebFragment fragment;

    HomeWebViewClient(HomeWebFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // The listener is checked for null because HomeWebFragment clears it in onDetach while
        // page events can still arrive.
        fragment.dismissLoading();
        if (fragment.listener != null)
            fragment.listener.onPageLoadFinished();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        if (fragment.listener != null)
            fragment.listener.onPageLoadStarted();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        LogUtil.e("ERROR_CODE", String.valueOf(errorCode));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops any page whose certificate fails from loading.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.d(fragment.logTag, TextUtils.concat("shouldOverrideUrlLoading", url).toString());
        // Cache and database storage stay on only for the start URL; any other address turns both
        // off until the start URL is loaded again.
        if (url.equals(fragment.url)) {
            view.getSettings().setDatabaseEnabled(true);
            view.getSettings().setAppCacheEnabled(true);
        } else {
            view.getSettings().setDatabaseEnabled(false);
            view.getSettings().setAppCacheEnabled(false);
        }
        // Loading the URL here and returning true means the WebView does not also handle the same
        // navigation.
        view.loadUrl(url);
        return true;
    }
}
