// Stands in for cwac-netsecurity's OkHttp3Integrator (com.commonsware.cwac.netsecurity), which no
// registry serves: gives an OkHttp client builder a TLS socket factory that trusts what the
// builder's trust managers trust.
package com.commonsware.cwac.netsecurity;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

public class OkHttp3Integrator {
    public static OkHttpClient.Builder applyTo(TrustManagerBuilder trustManagerBuilder, OkHttpClient.Builder builder)
            throws NoSuchAlgorithmException, KeyManagementException {
        CompositeTrustManager trustManager = trustManagerBuilder.build();
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{trustManager}, null);
        return builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
    }
}
