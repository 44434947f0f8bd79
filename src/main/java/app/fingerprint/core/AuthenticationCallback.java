package app.fingerprint.core;

/**
 * Receives the outcome of one fingerprint authentication.
 */
public interface AuthenticationCallback {

    /**
     * A fingerprint was recognised.
     */
    void onSuccess(int moduleTag);

    /**
     * A fingerprint was not recognised or the sensor failed; fatal ends the authentication.
     */
    void onFailure(FingerprintErrorCode errorCode, boolean fatal, CharSequence helpText, int moduleTag, int fpErrorCode);
}
