/*
 * Trust manager that hands server certificate checks to the platform's default X509TrustManager,
 * which it looks up when an instance is created. If none is found, every server chain is rejected
 * and no issuers are reported. The factory passed in is kept in a package-visible field.
 */
package com.lorravex.anxinb.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Hands server certificate checks to the platform default X509TrustManager and performs no client
 * certificate checks.
 */
class PlatformTrustManager implements X509TrustManager {

    /**
     * Set once in the constructor; nothing in this class reads it.
     */
    final TlsSocketFactory factory;

    // 系统默认的信任管理器，服务器证书交给它校验
    private final X509TrustManager defaultTrustManager = findDefaultTrustManager();

    /**
     * The field initializer for defaultTrustManager runs before this constructor body, so each new
     * instance does its own lookup.
     */
    PlatformTrustManager(TlsSocketFactory factory) {
        this.factory = factory;
    }

    /**
     * Returns the first X509TrustManager the default factory offers. Returns null if there is none
     * or the lookup throws.
     */
    private static X509TrustManager findDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system default trust store.
            trustManagerFactory.init((KeyStore) null);
            // A factory may return several managers; the loop takes the first X509 one and ignores
            // the rest.
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // 取不到默认信任管理器时，不信任任何服务器证书
        }
        // Reached both when no X509 manager is offered and after a caught
        // GeneralSecurityException; checkServerTrusted turns that null into a rejection.
        return null;
    }

    /**
     * 该方法检查客户端的证书，若不信任该证书则抛出异常。由于我们不需要对客户端进行认证，
     * 因此这里不做检查。
     */
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    /**
     * 该方法检查服务器的证书，若不信任该证书则抛出异常。校验交给系统默认的信任管理器。
     */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Without a default manager, every server chain is rejected, so connections fail instead
        // of going on unchecked.
        if (defaultTrustManager == null) {
            throw new CertificateException("No default X509TrustManager available");
        }
        // The default manager throws CertificateException for a chain it does not accept, and that
        // exception reaches the caller unchanged.
        defaultTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // 返回受信任的X509证书数组。
        if (defaultTrustManager == null) {
            // Returns an empty array rather than null when no default manager exists.
            return new X509Certificate[0];
        }
        return defaultTrustManager.getAcceptedIssuers();
    }
}
