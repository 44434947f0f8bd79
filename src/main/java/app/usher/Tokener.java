package app.usher;

/**
 * The server token store (ServerTokenRepository) as the certificate renewer reads and saves the
 * current server's entry.
 */
public interface Tokener extends app.usher.core.TokenStore {
}
