package app.usher;

/**
 * The client certificates kept per server: CertificateRepository is the implementation.
 */
public interface Listener2 {
    void clearServer(String serverUrl);
}
