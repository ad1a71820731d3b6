/*
 * Hosts a WebView page whose URL and ad flag are passed as arguments, and falls back to cached
 * content when offline. newInstance stores the arguments and onCreate reads them. onCreateView
 * either inflates a layout or uses a bare WebView. onAttach takes the host activity as its
 * WebViewListener, and onActivityCreated applies the host's settings, registers the JavaScript
 * bridges and loads the URL. HomeWebViewClient reports page start and finish back to the listener
 * and closes the loading dialog.
 */
package com.lorravex.anxinb.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorravex.anxinb.MyFragment;
import com.lorravex.anxinb.utils.NetworkUtil;
import com.lorravex.anxinb.views.LoadingDialog;
import com.lorravex.anxinb.web.WebAppInterface;
import com.md.apic.R;

import java.io.File;

/**
 * the view with web view and cache function
 */
public class HomeWebFragment extends MyFragment {
    private WebView webView;
    private LoadingDialog loadingDialog;
    /**
     * Defaults to true, and stays true when arguments are missing or lack the flag.
     */
    private boolean showAd = true;

    final String logTag = "HomeWebView";
    String url;

    /**
     * The arguments bundle keeps the URL and flag when the system recreates the fragment, where
     * constructor fields would be lost.
     */
    public static HomeWebFragment newInstance(String url, boolean whetherShowAd) {
        HomeWebFragment fragment = new HomeWebFragment();

        Bundle args = new Bundle();
        args.putString("extraParamUrl", url);
        args.putBoolean("extraParamWhetherShowAd", whetherShowAd);

        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    private String getCachePath() {
        // Gives "<app cache dir>/webcache", a folder inside the app's own cache directory.
        final String basePath = getActivity().getCacheDir().getAbsolutePath();
        final String cacheFolderName = "webcache";

        return basePath + File.separator + cacheFolderName;
    }

    /**
     * LOAD_NO_CACHE always fetches from the network when it is reachable; LOAD_CACHE_ONLY shows
     * only stored copies offline and never tries the network.
     */
    public void reloadWithCacheMode() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        webView.reload();
    }

    public void loadData() {
        reloadWithCacheMode();
    }

    public void dismissLoading() {
        // Safe to call before onAttach or after onDetach, since a null or already hidden dialog is
        // skipped.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String cachePath = getCachePath();
        // The host activity supplies and configures the WebSettings; this fragment only adds the
        // app cache path.
        WebSettings webSettings = listener.getWebSettings(webView);

        webSettings.setAppCachePath(cachePath);

        webView.setHorizontalScrollbarOverlay(false);
        webView.setVerticalScrollbarOverlay(false);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new HomeWebViewClient(this));

        // Each JavaScript name gets its own WebAppInterface instance, all tied to the same
        // activity and WebView.
        webView.addJavascriptInterface(new WebAppInterface(mActivity, webView), "pay");
        webView.addJavascriptInterface(new WebAppInterface(mActivity, webView), "mobile");
        webView.addJavascriptInterface(new WebAppInterface(mActivity, webView), "checkloginstate");
        webView.addJavascriptInterface(new WebAppInterface(mActivity, webView), "open");
        // The "back" bridge exists only in the full-screen form without the ad layout.
        if (!showAd) {
            webView.addJavascriptInterface(new WebAppInterface(mActivity, webView), "back");
        }

        webView.loadUrl(url);
    }

    WebViewListener listener;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // Throws a ClassCastException naming the activity if it does not implement
            // WebViewListener; the loading dialog is created here so it exists before any page
            // event.
            listener = (WebViewListener) context;
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCanceledOnTouchOutside(false); // 设置为false，不能点击外面取消
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnWebViewListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("extraParamUrl");
            showAd = bundle.getBoolean("extraParamWhetherShowAd", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        // With ads the WebView comes from the inflated layout; without them a plain WebView is
        // created and becomes the whole view.
        if (showAd) {
            v = inflater.inflate(R.layout.fragment_home_web, container, false);
            webView = (WebView) v.findViewById(R.id.home_webview);
        } else {
            webView = new WebView(getActivity());
            webView.setHorizontalScrollbarOverlay(false);
            v = webView;
        }
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops HomeWebViewClient from calling a detached host, since it
        // checks for null first.
        dismissLoading();
        listener = null;
    }
}
