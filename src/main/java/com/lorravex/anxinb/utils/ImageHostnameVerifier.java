/*
 * Hostname check that defers entirely to HttpsURLConnection's default verifier, so a host passes
 * exactly when the platform default accepts it. The stored owner plays no part in verify.
 */
package com.lorravex.anxinb.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class ImageHostnameVerifier implements HostnameVerifier {
    final ContextImageDownloader owner;

    ImageHostnameVerifier(ContextImageDownloader contextImageDownloader) {
        owner = contextImageDownloader;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // 使用系统默认的主机名校验
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
