/*
 * Builds a TLS socket factory with a client certificate in three steps. loadKeyStore reads a
 * PKCS12 store from the certificate source, createKeyManagers wraps it in X509 key managers, and
 * createSocketFactory joins these with a trust manager from the builder. Each step returns null
 * when there is no certificate or when a caught exception is logged. Each later step returns null
 * for a null input, so a failure anywhere makes the final result null instead of throwing.
 */
package app.usher;

import com.commonsware.cwac.netsecurity.TrustManagerBuilder;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class SslHelper {
    public KeyManager[] createKeyManagers(KeyStore keyStore, ConfigMarker4 certificateSource, String password) {
        if (keyStore == null || !((CertificateStreamProvider) certificateSource).hasCertificate()) {
            return null;
        }
        try {
            KeyManagerFactory instance = KeyManagerFactory.getInstance("X509");
            // The password unlocks the private keys; a wrong one gives UnrecoverableKeyException
            // and so null, while a null password throws NullPointerException, which is not caught.
            instance.init(keyStore, password.toCharArray());
            return instance.getKeyManagers();
        } catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableKeyException e) {
            timber.log.Timber.e(e);
            return null;
        }
    }

    public KeyStore loadKeyStore(ConfigMarker4 certificateSource, String password) {
        CertificateStreamProvider provider = (CertificateStreamProvider) certificateSource;
        if (!provider.hasCertificate()) {
            return null;
        }
        try {
            KeyStore instance = KeyStore.getInstance("PKCS12");
            // The store is read from the source's stream with the same password; a wrong one
            // usually fails here with IOException, giving null.
            instance.load(provider.openStream(), password.toCharArray());
            return instance;
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            timber.log.Timber.e(e);
            return null;
        }
    }

    public SSLSocketFactory createSocketFactory(KeyManager[] keyManagers, TrustManagerBuilder trustManagerBuilder) {
        if (keyManagers == null) {
            return null;
        }
        try {
            SSLContext instance = SSLContext.getInstance("TLS");
            // A single trust manager from the builder decides which servers are accepted; the null
            // SecureRandom lets the platform use its default source.
            instance.init(keyManagers, new TrustManager[]{trustManagerBuilder.build()}, null);
            return instance.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            timber.log.Timber.e(e);
            return null;
        }
    }
}
