package app.fingerprint.rx;

import app.fingerprint.core.AuthenticationCallback;
import app.fingerprint.core.AuthenticationResult;
import app.fingerprint.core.FingerprintAuthenticator;
import app.fingerprint.core.FingerprintErrorCode;
import app.fingerprint.core.RetryPolicy;

import i.c.h_2;
import i.c.i_2;

public final class AuthenticationObservable implements i.c.i_2<AuthenticationResult> {

    public final RetryPolicy retryPolicy;

    public AuthenticationObservable(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    @Override
    public void a(final h_2<AuthenticationResult> emitter) {
        AuthenticationCallback callback = new AuthenticationCallback() {
            public boolean active = true;

            public void onFailure(FingerprintErrorCode errorCode, boolean fatal, CharSequence helpText, int helpMsgId, int fpErrorCode) {
                if (!active)
                    return;

                // Every failure is emitted first, so subscribers see the fatal result before
                // completion.
                emitter.b(new AuthenticationResult(
                    fatal ? AuthenticationResult.ResultCode.FATAL_FAILURE : AuthenticationResult.ResultCode.NONFATAL_FAILURE,
                    errorCode, helpText, helpMsgId, fpErrorCode));

                // Only fatal failures end the stream; non-fatal ones keep it open for further
                // attempts.
                if (fatal)
                    emitter.c();
            }
        };

        // Results reach the emitter only through this callback, so each subscription registers its
        // own callback on the shared instance.
        FingerprintAuthenticator.INSTANCE.authenticate(callback, retryPolicy);
    }
}
