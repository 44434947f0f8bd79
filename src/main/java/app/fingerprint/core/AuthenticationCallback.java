package app.fingerprint.core;

/**
 * Declares no methods; implementers add their own, such as onFailure.
 */
public interface AuthenticationCallback {
}
