package app.usher.core;

/**
 * The native credential client (UsherCredentialClient) under the name the boot receiver reads it
 * by: it signs the certificate renewal and makes its CSR.
 */
public interface Logger extends app.usher.ServiceMarker {
}
