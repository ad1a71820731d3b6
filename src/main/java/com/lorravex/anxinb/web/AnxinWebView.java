/*
 * WebView with JavaScript and DOM storage turned on that overlays a thin horizontal ProgressBar,
 * which ProgressChromeClient fills during page loads. The bar uses absolute coordinates and is
 * moved on every scroll so it stays pinned to the visible top edge.
 */
package com.lorravex.anxinb.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class AnxinWebView extends WebView {
    private ProgressBar progressBar;
    public AnxinWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is full width (-1 is MATCH_PARENT), 5 pixels high, and starts at the content
        // origin.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, 5, 0, 0));
        addView(progressBar);

        requestFocus();

        getSettings().setDomStorageEnabled(true);

        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new ProgressChromeClient(progressBar));

    }



    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        // Scroll offsets become the bar's position. For example, scrolling to t=300 places it at
        // y=300, the current top of the viewport.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }


}
