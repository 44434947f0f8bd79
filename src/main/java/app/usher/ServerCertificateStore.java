package app.usher;

/**
 * The client certificates kept per server: CertificateRepository is the implementation.
 */
public interface ServerCertificateStore {
    void clearServer(String serverUrl);
}
