package app.usher.core;

/**
 * The certificate repository under the name the boot receiver reads it by: the stored PKCS#12 and
 * the server's renewal calls.
 */
public interface DataStore extends app.usher.ServerCertificateStore {
}
