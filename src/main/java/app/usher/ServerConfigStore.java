package app.usher;

/**
 * The per-server certificate store (CertificateRepository) as the badge recovery screen names
 * it.
 */
public interface ServerConfigStore extends ServerCertificateStore {
}
