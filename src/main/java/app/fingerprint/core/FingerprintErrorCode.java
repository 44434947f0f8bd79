/*
 * Failure causes that a fingerprint authentication can report, plus a catch-all UNKNOWN.
 */
package app.fingerprint.core;

public enum FingerprintErrorCode {
    NO_HARDWARE,
    HARDWARE_UNAVAILABLE,
    NO_FINGERPRINTS_REGISTERED,
    SENSOR_FAILED,
    LOCKED_OUT,
    TIMEOUT,
    AUTHENTICATION_FAILED,
    UNKNOWN
}
