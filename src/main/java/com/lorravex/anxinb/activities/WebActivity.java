/*
 * General web screen: onCreate reads the URL from the extraParamUrl extra, creates a
 * HomeWebFragment for it and places it into the webConent container. As WebViewListener, the
 * activity supplies the WebView settings and shows or dismisses the fragment's loading indicator
 * when a page load starts or finishes.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.fragments.HomeWebFragment;
import com.lorravex.anxinb.fragments.WebViewListener;
import com.md.apic.R;

/**
 * 通用WebView加载界面
 */
public class WebActivity extends MyActivity implements WebViewListener {

    private HomeWebFragment webFragment;

    @Override
    public WebSettings getWebSettings(@NonNull WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);// 启用Web Storage API
        // Caching is off at every layer here (HTTP cache, app cache and database), so each load
        // fetches fresh content, while DOM storage stays on for pages that use it.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(false);
        settings.setAllowFileAccess(true);
        return settings;
    }

    @Override
    public void onPageLoadFinished() {
        webFragment.dismissLoading();
    }

    @Override
    public void onPageLoadStarted() {
        webFragment.showLoading();
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole screen instead of stepping back through the page history.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        String url = getIntent().getStringExtra("extraParamUrl");
        webFragment = HomeWebFragment.newInstance(url, false);
        getSupportFragmentManager().beginTransaction().replace(R.id.webConent, webFragment).commit();
    }
}
