package com.lorravex.anxinb.network;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Apache SSLSocketFactory whose sockets come from its own TLS context rather than from the
 * truststore given to the superclass.
 */
public class TlsSocketFactory extends SSLSocketFactory {

    public SSLContext sslContext;   /*SSL环境设定，用于轻量级安全套接字层协议*/
    public TrustManager tm;


    public TlsSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);
        sslContext = SSLContext.getInstance("TLS");
        // No key managers, the single PlatformTrustManager and the default random source. Server
        // certificates are therefore checked only by that manager.
        sslContext.init(null, new TrustManager[]{getTrustManager()}, null);
    }

    /**
     * Created lazily and reused, one per factory.
     */
    public TrustManager getTrustManager(){
        if(tm == null){
            tm = new PlatformTrustManager(this);
        }
        return tm;
    }

    public SSLContext getSslContext(){
        return sslContext;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Both overrides create sockets from sslContext, so every handshake goes through
        // PlatformTrustManager.
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);

    }
}
