// Stands in for cwac-netsecurity's MemorizingTrustManager (com.commonsware.cwac.netsecurity), which
// no registry serves: trust on first use. The first certificate chain a host shows is kept in a key
// store file named after that host in the chosen directory; later the host is trusted only while
// it shows a certificate kept there.
package com.commonsware.cwac.netsecurity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509ExtendedTrustManager;

public class MemorizingTrustManager extends X509ExtendedTrustManager {
    private final File workingDir;
    private final char[] storePassword;
    private final String storeType;

    MemorizingTrustManager(File workingDir, char[] storePassword, String storeType) {
        this.workingDir = workingDir;
        this.storePassword = storePassword;
        this.storeType = storeType;
    }

    public static class Builder {
        private File workingDir;
        private char[] storePassword;
        private String storeType = KeyStore.getDefaultType();

        public Builder saveTo(File workingDir, char[] storePassword) {
            return saveTo(workingDir, storePassword, KeyStore.getDefaultType());
        }

        public Builder saveTo(File workingDir, char[] storePassword, String storeType) {
            this.workingDir = workingDir;
            this.storePassword = storePassword;
            this.storeType = storeType;
            return this;
        }

        public MemorizingTrustManager build() {
            if (workingDir == null) {
                throw new IllegalStateException("saveTo() was not called");
            }
            return new MemorizingTrustManager(workingDir, storePassword, storeType);
        }
    }

    private synchronized void check(X509Certificate[] chain, String host) throws CertificateException {
        if (chain == null || chain.length == 0) {
            throw new CertificateException("Empty certificate chain");
        }
        if (host == null) {
            throw new CertificateException("No host to look up memorized certificates for");
        }
        File storeFile = new File(workingDir, host);
        try {
            KeyStore store = KeyStore.getInstance(storeType);
            if (!storeFile.exists()) {
                store.load(null, storePassword);
                for (int i = 0; i < chain.length; i++) {
                    store.setCertificateEntry(host + "-" + i, chain[i]);
                }
                try (OutputStream out = new FileOutputStream(storeFile)) {
                    store.store(out, storePassword);
                }
                return;
            }
            try (InputStream in = new FileInputStream(storeFile)) {
                store.load(in, storePassword);
            }
            if (store.getCertificateAlias(chain[0]) == null) {
                throw new CertificateException("Certificate of " + host + " is not the memorized one");
            }
        } catch (IOException | GeneralSecurityException e) {
            if (e instanceof CertificateException) {
                throw (CertificateException) e;
            }
            throw new CertificateException("Memorized certificates of " + host + " could not be read or saved", e);
        }
    }

    private static String peerHost(SSLSession session) {
        return session == null ? null : session.getPeerHost();
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        check(chain, socket instanceof SSLSocket ? peerHost(((SSLSocket) socket).getHandshakeSession()) : null);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
        check(chain, engine == null ? null : engine.getPeerHost());
    }

    /**
     * Without a socket or engine there is no host to look the chain up for.
     */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        check(chain, null);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("Client certificates are not memorized");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        checkClientTrusted(chain, authType);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
        checkClientTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
