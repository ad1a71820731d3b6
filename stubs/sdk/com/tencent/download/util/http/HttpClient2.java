// Stand-in for the Tencent downloader's HttpClient2: posts a body with Apache HttpClient and
// gives back the response, its body already read into memory (so the connection is free again).
package com.tencent.download.util.http;

import android.content.Context;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

import java.io.IOException;

public class HttpClient2 {
    private static final CloseableHttpClient CLIENT = createClient();

    public static HttpResponse post(Context context, String url, HttpEntity entity) throws IOException {
        HttpPost request = new HttpPost(url);
        request.setEntity(entity);
        CloseableHttpResponse response = CLIENT.execute(request);
        try {
            if (response.getEntity() != null) {
                response.setEntity(new BufferedHttpEntity(response.getEntity()));
            }
        } finally {
            response.close();
        }
        return response;
    }

    private static CloseableHttpClient createClient() {
        RegistryBuilder<ConnectionSocketFactory> sockets = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.getSocketFactory());
        try {
            sockets.register("https", SSLConnectionSocketFactory.getSocketFactory());
        } catch (LinkageError e) {
            // The Android framework's own older org.apache.http.conn.ssl classes can hide
            // httpclient's; then only plain http can be posted.
        }
        return HttpClients.custom()
                .setConnectionManager(new PoolingHttpClientConnectionManager(sockets.build()))
                .setDefaultRequestConfig(RequestConfig.custom()
                        .setConnectTimeout(15000)
                        .setSocketTimeout(30000)
                        .build())
                .build();
    }
}
