/*
 * Image downloader that builds connections the way the base class does. For HTTPS connections
 * only, it replaces the hostname verifier with an ImageHostnameVerifier bound to this downloader.
 */
package com.lorravex.anxinb.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

/**
 * The image loader's downloader: https images are checked with ImageHostnameVerifier.
 */
public class ContextImageDownloader extends BaseImageDownloader {

    public ContextImageDownloader(Context context) {
        super(context);
    }

    @Override
    protected HttpURLConnection createConnection(String url) throws IOException {
        HttpURLConnection connection = super.createConnection(url);
        // Plain HTTP connections are returned unchanged.
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setHostnameVerifier(new ImageHostnameVerifier(this));
        }
        return connection;
    }
}
