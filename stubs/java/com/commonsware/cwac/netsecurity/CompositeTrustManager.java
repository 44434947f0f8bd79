// Stands in for cwac-netsecurity's CompositeTrustManager (com.commonsware.cwac.netsecurity), which no
// registry serves: a chain is trusted when any of the added trust managers trusts it.
package com.commonsware.cwac.netsecurity;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

public class CompositeTrustManager extends X509ExtendedTrustManager {
    private final List<X509TrustManager> managers;

    CompositeTrustManager(List<X509TrustManager> managers) {
        this.managers = new ArrayList<>(managers);
    }

    private interface Check {
        void run(X509TrustManager manager) throws CertificateException;
    }

    private void any(Check check) throws CertificateException {
        CertificateException first = null;
        for (X509TrustManager manager : managers) {
            try {
                check.run(manager);
                return;
            } catch (CertificateException e) {
                if (first == null) {
                    first = e;
                }
            }
        }
        throw first != null ? first : new CertificateException("No trust manager was added");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        any(manager -> manager.checkClientTrusted(chain, authType));
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        any(manager -> manager.checkServerTrusted(chain, authType));
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        any(manager -> {
            if (manager instanceof X509ExtendedTrustManager) {
                ((X509ExtendedTrustManager) manager).checkClientTrusted(chain, authType, socket);
            } else {
                manager.checkClientTrusted(chain, authType);
            }
        });
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        any(manager -> {
            if (manager instanceof X509ExtendedTrustManager) {
                ((X509ExtendedTrustManager) manager).checkServerTrusted(chain, authType, socket);
            } else {
                manager.checkServerTrusted(chain, authType);
            }
        });
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
        any(manager -> {
            if (manager instanceof X509ExtendedTrustManager) {
                ((X509ExtendedTrustManager) manager).checkClientTrusted(chain, authType, engine);
            } else {
                manager.checkClientTrusted(chain, authType);
            }
        });
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
        any(manager -> {
            if (manager instanceof X509ExtendedTrustManager) {
                ((X509ExtendedTrustManager) manager).checkServerTrusted(chain, authType, engine);
            } else {
                manager.checkServerTrusted(chain, authType);
            }
        });
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        List<X509Certificate> issuers = new ArrayList<>();
        for (X509TrustManager manager : managers) {
            for (X509Certificate issuer : manager.getAcceptedIssuers()) {
                issuers.add(issuer);
            }
        }
        return issuers.toArray(new X509Certificate[0]);
    }
}
