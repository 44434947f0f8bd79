/*
 * Bridges callback-based fingerprint authentication into an RxJava Flowable. Each subscription
 * builds a callback that turns success and failure calls into AuthenticationResult emissions. It
 * then starts authentication on the shared FingerprintAuthenticator instance with the stored retry
 * policy. A success emits one SUCCESS result and completes. A fatal failure emits FATAL_FAILURE
 * and completes, while non-fatal failures emit NONFATAL_FAILURE and keep the stream open.
 */
package app.fingerprint.rx;

import app.fingerprint.core.AuthenticationCallback;
import app.fingerprint.core.AuthenticationResult;
import app.fingerprint.core.FingerprintAuthenticator;
import app.fingerprint.core.FingerprintErrorCode;
import app.fingerprint.core.RetryPolicy;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class AuthenticationObservable implements io.reactivex.FlowableOnSubscribe<AuthenticationResult> {

    public final RetryPolicy retryPolicy;

    public AuthenticationObservable(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    @Override
    public void subscribe(final FlowableEmitter<AuthenticationResult> emitter) {
        AuthenticationCallback callback = new AuthenticationCallback() {
            // Cleared only in onSuccess, so any callback arriving after a success emits nothing.
            public boolean active = true;

            public void onSuccess(int moduleTag) {
                if (!active)
                    return;

                // A recognised fingerprint ends the stream after its result.
                active = false;
                // A success carries a null error code, empty help text and the module tag in the
                // helpMsgId position.
                emitter.onNext(new AuthenticationResult(AuthenticationResult.ResultCode.SUCCESS,
                    null, "", moduleTag, 0));
                emitter.onComplete();
            }

            public void onFailure(FingerprintErrorCode errorCode, boolean fatal, CharSequence helpText, int helpMsgId, int fpErrorCode) {
                if (!active)
                    return;

                emitter.onNext(new AuthenticationResult(
                    fatal ? AuthenticationResult.ResultCode.FATAL_FAILURE : AuthenticationResult.ResultCode.NONFATAL_FAILURE,
                    errorCode, helpText, helpMsgId, fpErrorCode));

                if (fatal)
                    emitter.onComplete();
            }
        };

        // This runs after the callback exists and uses the single shared authenticator, not one
        // per subscription.
        FingerprintAuthenticator.INSTANCE.authenticate(callback, retryPolicy);
    }
}
