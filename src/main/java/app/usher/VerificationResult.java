package app.usher;

/**
 * Whether one fingerprint verification succeeded, as the fingerprint status task reads it.
 */
public abstract class VerificationResult {
    public boolean success;
}
