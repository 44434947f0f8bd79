/*
 * Adapts FingerprintManagerCompat to the FingerprintHardware interface. authenticate starts a scan
 * and translates the platform callback into AuthenticationCallback calls tagged with TAG. Success
 * goes to onSuccess. Errors go to onFailure marked fatal, after the platform code is mapped to a
 * FingerprintErrorCode. Help messages and unmatched fingers go to onFailure marked non-fatal.
 * Under a TimeoutRetryPolicy a timeout can restart the scan, and a restart count is kept so the
 * policy can stop the retries.
 */
package app.fingerprint.core;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import app.resources.StringIds;

/**
 * The fingerprint hardware behind the platform's fingerprint manager.
 */
public class FingerprintManagerHardware implements FingerprintHardware {
    /**
     * Sent with every callback; FingerprintAuthenticator also reports it through tag() when no
     * fingerprint is enrolled.
     */
    public static final int TAG = 1;

    public final Context context;
    public final FingerprintManagerCompat fingerprintManager;

    public FingerprintManagerHardware(Context context) {
        this.context = context;
        this.fingerprintManager = FingerprintManagerCompat.from(context);
    }

    @Override
    public boolean isHardwarePresent() {
        return fingerprintManager.isHardwareDetected();
    }

    @Override
    public boolean hasFingerprintRegistered() {
        return fingerprintManager.hasEnrolledFingerprints();
    }

    @Override
    public int tag() {
        return TAG;
    }

    @Override
    public void authenticate(final androidx.core.os.CancellationSignal signature, final AuthenticationCallback callback,
                             final RetryPolicy retryPolicy) {
        authenticate(signature, callback, retryPolicy, 0);
    }

    /**
     * restartCount is the number of timeouts retried so far, and the public overload starts it at
     * 0; each retry reuses the same cancellation signal, callback and policy.
     */
    public void authenticate(final androidx.core.os.CancellationSignal signature, final AuthenticationCallback callback,
                             final RetryPolicy retryPolicy, final int restartCount) {
        // No crypto object, flags or handler are passed to the platform call.
        fingerprintManager.authenticate(null, 0, signature, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                FingerprintErrorCode errorCode;
                switch (errMsgId) {
                    case 1: // FINGERPRINT_ERROR_HW_UNAVAILABLE
                        errorCode = FingerprintErrorCode.HARDWARE_UNAVAILABLE;
                        break;
                    case 2: // FINGERPRINT_ERROR_UNABLE_TO_PROCESS
                    case 4: // FINGERPRINT_ERROR_NO_SPACE
                        errorCode = FingerprintErrorCode.SENSOR_FAILED;
                        break;
                    case 3: // FINGERPRINT_ERROR_TIMEOUT
                        errorCode = FingerprintErrorCode.TIMEOUT;
                        break;
                    case 5: // FINGERPRINT_ERROR_CANCELED: cancelled on purpose, nothing to report
                        return;
                    case 7: // FINGERPRINT_ERROR_LOCKOUT
                        errorCode = FingerprintErrorCode.LOCKED_OUT;
                        break;
                    default:
                        errorCode = FingerprintErrorCode.UNKNOWN;
                        break;
                }
                // Example: with a policy that allows retries while the count is below 2, the first
                // two timeouts restart the scan with counts 1 and 2, and the third reaches the
                // callback as TIMEOUT; a policy of any other type never retries.
                if (errorCode == FingerprintErrorCode.TIMEOUT && retryPolicy instanceof TimeoutRetryPolicy
                        && ((TimeoutRetryPolicy) retryPolicy).shouldRetry(errorCode, restartCount)) {
                    authenticate(signature, callback, retryPolicy, restartCount + 1);
                    return;
                }
                // The true flag marks the failure as final; a null message becomes an empty
                // string, and the raw platform code is passed as the last argument.
                callback.onFailure(errorCode, true, errString != null ? errString : "", TAG, errMsgId);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                // Help reuses SENSOR_FAILED but passes false, so the caller can show the hint
                // while the platform scan goes on.
                callback.onFailure(FingerprintErrorCode.SENSOR_FAILED, false, helpString != null ? helpString : "", TAG, helpMsgId);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                callback.onSuccess(TAG);
            }

            @Override
            public void onAuthenticationFailed() {
                // A finger that was read but not matched is non-fatal; the message comes from app
                // resources, and -1 is passed because the platform gives no code here.
                callback.onFailure(FingerprintErrorCode.AUTHENTICATION_FAILED, false,
                        context.getString(StringIds.fingerprint_not_recognized), TAG, -1);
            }
        }, null);
    }
}
