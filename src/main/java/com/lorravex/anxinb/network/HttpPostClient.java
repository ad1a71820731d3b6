/*
 * Sends one signed JSON request by HTTP POST and returns the reply text. The constructor records
 * the request's class name in the shared MyApplication.pendingRequests set so that only one
 * request of each class is in flight. A duplicate keeps a null request, and sendRequest then
 * returns the "httpRequestMulitple" marker without touching the network. Otherwise sendRequest
 * signs the Body into the Head, posts through a client from createHttpClient, and always clears
 * the pending entry afterwards.
 */
package com.lorravex.anxinb.network;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.LogUtil;
import com.lorravex.anxinb.utils.SignUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostClient {

    private String url;

    private Object request;

    private HttpURLConnection connection = null;

    private static String TAG = HttpPostClient.class.getName();

    private static String httpMethod = "POST";

    private static int timeoutMillis = 30000/*毫秒*/;

    private static String charset = "UTF-8";

    public static int parsePort(String url) {
        int port = 80;
        try {
            URL urlObj = new URL(url);
            String protocol = urlObj.getProtocol();
            int portNumber = urlObj.getPort();
            if (portNumber == -1) {
                if (protocol.equals("http")) {
                    port = 80;
                } else if (protocol.equals("https")) {
                    port = 443;
                } else {
                    port = portNumber;
                }
            } else {
                port = portNumber;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            LogUtil.error(TAG, e.toString());
        }
        return port;
    }

    public HttpPostClient(String url, Object request) {
        this.url = url;
        LogUtil.info(TAG, "请求地址>>" + url);
        this.request = request;

        // Deduplication is by class name, so two requests of the same model class count as the
        // same request even when their contents differ.
        String requestKey = request.getClass().getName();

        // On this duplicate path request becomes null, so removeFromPending later does nothing and
        // cannot clear the key still held by the first sender.
        if (MyApplication.pendingRequests.contains(requestKey)) {
            this.request = null;
            LogUtil.info(TAG, "请求参数-已经在后台发送，不能重复发送>>");
        } else {
            this.request = request;
            synchronized (MyApplication.pendingRequests) {
                MyApplication.pendingRequests.add(requestKey);
            }
        }
    }

    /**
     * Rebuilds the payload from the serialized request, copying only the Head and Body objects
     * into a new object. The signature from SignUtils.buildSignature is computed over Body alone
     * and stored in Head as "sign". If a JSONException occurs before the copies, the result is
     * "{}".
     */
    private String buildSignedBody() {
        JSONObject newJson = new JSONObject();
        try {
            JSONObject json = new JSONObject(JsonUtil.toJson(request));
            JSONObject head = json.optJSONObject("Head");
            JSONObject body = json.optJSONObject("Body");
            LogUtil.info("草草Body", body.toString().replaceAll("\\\\", ""));
            String sign = SignUtils.buildSignature(body);
            head.put("sign", sign);

            newJson.put("Head", head);
            newJson.put("Body", body);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.info(TAG, "签名异常" + e.toString());
        }

        return newJson.toString();
    }

    private boolean isRequestEmpty() {
        return request == null;
    }

    /**
     * Runs after a send and also from RequestTask when no send happens, so the class name is freed
     * for the next request either way.
     */
    void removeFromPending() {
        synchronized (MyApplication.pendingRequests) {
            if (request != null) {
                Class<?> cls = request.getClass();
                MyApplication.pendingRequests.remove(cls.getName());
            }
        }

    }

    /**
     * Returns the body text for status 200. Returns null for any other status or any exception,
     * which is only printed. Returns the marker "httpRequestMulitple" for a duplicate. Each call
     * creates and shuts down its own client, so no connection is reused across calls.
     */
    public String sendRequest() {
        HttpClient httpClient;
        // 响应信息
        String response = null;
        InputStream inputstream = null;
        if (!isRequestEmpty()) {
            httpClient = createHttpClient();
            HttpPost httppost = new HttpPost(url);
            try {
                String postData = buildSignedBody();
                LogUtil.info(TAG, "请求参数(签名后)>>" + postData);
                StringEntity entity = new StringEntity(postData, charset);
                httppost.setEntity(entity);
                httppost.setHeader("Content-Type", "text/plain");
                httppost.setHeader("Accept-Language", "zh-cn");
                HttpResponse httpResponse = httpClient.execute(httppost);// 发送请求并等待响应
                LogUtil.info("httpCode>>>>>>>>>", httpResponse.getStatusLine().getStatusCode() + "");
                // Only status 200 is read; other codes such as 302 or 500 fall through and leave
                // response null.
                if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    inputstream = httpResponse.getEntity().getContent();// 读取服务器的响应内容
                    StringBuffer sb = new StringBuffer();
                    String line = null;
                    BufferedReader buffer = new BufferedReader(new InputStreamReader(inputstream));
                    // readLine strips line breaks and the lines are appended with no separator, so
                    // a multi-line reply comes back as one joined line.
                    while ((line = buffer.readLine()) != null) {
                        sb.append(line);
                    }
                    response = sb.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Whatever the outcome, this request type may be sent again.
                removeFromPending();
                if (inputstream != null) {
                    try {
                        inputstream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                httpClient.getConnectionManager().shutdown();
            }
            return response;
        }
        return "httpRequestMulitple";
    }

    /**
     * 创建安全网络
     */
    public HttpClient createHttpClient() {
        // Builds a client with HTTP/1.1 and 30-second pool, connect and read timeouts, registering
        // both http and https on the port from parsePort. Any exception during setup falls back to
        // a plain DefaultHttpClient with library defaults and none of these settings.
        DefaultHttpClient ret = null;
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);// 生成一个空密钥库对象
            SSLSocketFactory sf = new TlsSocketFactory(trustStore);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);// 支持https

            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.ISO_8859_1);
            HttpProtocolParams.setUseExpectContinue(params, true);
            // 设置连结超时
            ConnManagerParams.setTimeout(params, timeoutMillis);
            // 设置连结器连结超时
            HttpConnectionParams.setConnectionTimeout(params, timeoutMillis);// 请求连接的时间（连接到服务器的时间）
            HttpConnectionParams.setSoTimeout(params, timeoutMillis);// 读取数据的时间

            SchemeRegistry schemReg = new SchemeRegistry();
            int port = parsePort(url);
            schemReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), port));
            schemReg.register(new Scheme("https", sf, port));
            ClientConnectionManager connectionManager = new ThreadSafeClientConnManager(params, schemReg);
            ret = new DefaultHttpClient(connectionManager, params);

        } catch (Exception e) {
            e.printStackTrace();
            ret = new DefaultHttpClient();
        }
        return ret;
    }

    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
