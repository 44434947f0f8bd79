package app.usher;

/**
 * Whether the device has a fingerprint reader and a fingerprint enrolled.
 */
public interface FingerprintHelper {
    Boolean isSupported();

    Boolean isEnrolled();
}
