/*
 * Looks up the stored certificate for the current server. The URL from the current token is turned
 * into a storage key, and the user data store is read under that key. When a stream is requested,
 * the text found is Base64-decoded into bytes. A null lookup means there is no certificate, so
 * openStream returns null and hasCertificate returns false.
 */
package app.usher;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Reads the stored certificate of the current server.
 */
public class CertificateStreamProvider implements ConfigMarker4 {

    public final UserDataStore keyHasher;
    public final SettingsListener storage;
    public final DataSource userHolder;

    public CertificateStreamProvider(UserDataStore keyStoreFacade,
        SettingsListener storage, DataSource userHolder) {
        this.keyHasher = keyStoreFacade;
        this.storage = storage;
        this.userHolder = userHolder;
    }

    public String getAlias() {
        ServerConfig2 user = (ServerConfig2) ((ServerTokenRepository) userHolder).getCurrentToken();
        String certKey = hashKey(user.serverUrl);
        return keyHasher.getValue(certKey);
    }

    /**
     * The stored certificate of the current server as Base64 text of its P12 data, or null.
     */
    public String getP12Base64String() {
        return getAlias();
    }

    public InputStream openStream() {
        String cert = getAlias();
        return cert != null
            ? new ByteArrayInputStream(((Base64Helper) storage).decodeBytes(cert))
            : null;
    }

    public final String hashKey(String value) {
        StringBuilder builder = new StringBuilder();
        // The key is a fixed prefix followed by the decimal String hashCode of the value, so a
        // hashCode of 42 gives key_prefix_certificate42; value must not be null.
        builder.append("key_prefix_certificate").append(String.valueOf(value.hashCode()));
        return builder.toString();
    }

    public boolean hasCertificate() {
        return openStream() != null;
    }
}
