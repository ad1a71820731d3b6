// Stand-in for the Tencent downloader's HttpClient2: posts a body with Apache HttpClient and
// gives back the response, its body already read into memory (so the connection is free again).
package com.tencent.download.util.http;

import android.content.Context;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

import java.io.IOException;

public class HttpClient2 {
    private static final CloseableHttpClient CLIENT = HttpClients.custom()
            .setDefaultRequestConfig(RequestConfig.custom()
                    .setConnectTimeout(15000)
                    .setSocketTimeout(30000)
                    .build())
            .build();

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
}
