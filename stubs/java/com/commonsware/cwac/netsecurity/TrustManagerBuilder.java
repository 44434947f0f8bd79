// Stands in for cwac-netsecurity's TrustManagerBuilder (com.commonsware.cwac.netsecurity), which no
// registry serves: collects the trust managers the app adds (the system's X509 one, or a memorizing
// one) and builds one composite trust manager from them.
package com.commonsware.cwac.netsecurity;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class TrustManagerBuilder {
    private final List<X509TrustManager> managers = new ArrayList<>();

    /**
     * Each manager must be an X509TrustManager.
     */
    public TrustManagerBuilder add(TrustManager... trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (!(trustManager instanceof X509TrustManager)) {
                throw new IllegalArgumentException("Not an X509TrustManager: " + trustManager);
            }
            managers.add((X509TrustManager) trustManager);
        }
        return this;
    }

    public CompositeTrustManager build() {
        return new CompositeTrustManager(managers);
    }
}
