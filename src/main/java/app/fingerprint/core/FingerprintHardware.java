package app.fingerprint.core;

public interface FingerprintHardware {
    boolean isHardwarePresent();

    boolean hasFingerprintRegistered();

    int tag();

    /**
     * Returns nothing; outcomes are meant to arrive through the supplied callback.
     */
    void authenticate(d.g.i.a signature, AuthenticationCallback callback,
                      RetryPolicy retryPolicy);
}
