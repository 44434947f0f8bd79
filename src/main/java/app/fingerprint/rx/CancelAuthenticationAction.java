/*
 * RxJava Action whose run cancels authentication on the shared FingerprintAuthenticator instance.
 */
package app.fingerprint.rx;

import app.fingerprint.core.FingerprintAuthenticator;

public final class CancelAuthenticationAction implements io.reactivex.functions.Action {

    @Override
    public void run() {
        FingerprintAuthenticator.INSTANCE.cancel();
    }
}
