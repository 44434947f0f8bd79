/*
 * Abstracts a fingerprint sensor through presence checks, an int tag, and cancellable
 * authentication that reports to a callback.
 */
package app.fingerprint.core;

public interface FingerprintHardware {
    boolean isHardwarePresent();

    boolean hasFingerprintRegistered();

    int tag();

    void authenticate(androidx.core.os.CancellationSignal signature, AuthenticationCallback callback,
                      RetryPolicy retryPolicy);
}
