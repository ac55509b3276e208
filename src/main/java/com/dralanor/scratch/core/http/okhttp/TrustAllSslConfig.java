/*
 * Builds an SSLSocketFactory from the platform's default X509 trust manager, plus a hostname
 * verifier that defers to the given client's own verifier. Field initializers run in textual order
 * before the constructor body, so trustManager exists when sslSocketFactory is created. The
 * client's socket factory and verifier are captured only afterwards, by the constructor.
 */
package com.dralanor.scratch.core.http.okhttp;

import okhttp3.OkHttpClient;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllSslConfig {

    private final X509TrustManager trustManager = createDefaultTrustManager();

    /**
     * Reads clientHostnameVerifier only when verify runs, by which time the constructor has
     * assigned it.
     */
    private final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return clientHostnameVerifier.verify(hostname, session);
        }
    };

    private final OkHttpClient clientConfig;
    private final SSLSocketFactory clientSocketFactory;
    private final HostnameVerifier clientHostnameVerifier;
    private final SSLSocketFactory sslSocketFactory = createSslSocketFactory();

    public TrustAllSslConfig(OkHttpClient clientConfig) {
        this.clientConfig = clientConfig;
        this.clientSocketFactory = clientConfig.sslSocketFactory();
        this.clientHostnameVerifier = clientConfig.hostnameVerifier();
    }

    private static X509TrustManager createDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            // Construction fails here rather than going on with no trust manager; checked security
            // exceptions are rethrown unchecked below.
            throw new IllegalStateException("No X509TrustManager available");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    private SSLSocketFactory createSslSocketFactory() {
        try {
            TrustManager[] trustAllCerts = new TrustManager[]{trustManager};
            SSLContext sc = SSLContext.getInstance("SSL");
            // No key managers are passed, and the default trust manager is the only one given for
            // checking server certificates, with a fresh SecureRandom.
            sc.init(null, trustAllCerts, new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
