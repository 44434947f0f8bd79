package app.fingerprint.rx;

import app.fingerprint.core.FingerprintAuthenticator;

/**
 * When run, cancels whatever the shared FingerprintAuthenticator.INSTANCE is doing.
 */
public final class CancelAuthenticationAction implements i.c.h0.a {

    @Override
    public void run() {
        FingerprintAuthenticator.INSTANCE.cancel();
    }
}
