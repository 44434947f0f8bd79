package app.fingerprint.core;

import android.content.Context;

import app.resources.StringIds;

/**
 * Runs fingerprint authentications on the device's fingerprint hardware, one at a time.
 */
public final class FingerprintAuthenticator {
    public static final FingerprintAuthenticator INSTANCE = new FingerprintAuthenticator();

    public Context context;
    public FingerprintHardware hardware;
    public androidx.core.os.CancellationSignal cancellationSignal;

    /**
     * Uses the device's fingerprint manager. The listener may be null.
     */
    public void initialize(Context context, FingerprintListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            this.hardware = new FingerprintManagerHardware(this.context);
        }
    }

    public boolean isHardwarePresent() {
        return hardware != null && hardware.isHardwarePresent();
    }

    public boolean hasFingerprintRegistered() {
        return hardware != null && hardware.hasFingerprintRegistered();
    }

    /**
     * Starts listening for a fingerprint; the outcome reaches the callback. Without hardware or
     * enrolled fingerprints the callback gets a fatal failure at once.
     */
    public void authenticate(AuthenticationCallback callback, RetryPolicy retryPolicy) {
        if (!isHardwarePresent()) {
            callback.onFailure(FingerprintErrorCode.NO_HARDWARE, true,
                    context.getString(StringIds.fingerprint_error_hw_not_available), 0, 0);
            return;
        }
        if (!hardware.hasFingerprintRegistered()) {
            callback.onFailure(FingerprintErrorCode.NO_FINGERPRINTS_REGISTERED, true,
                    context.getString(StringIds.fingerprint_not_recognized), hardware.tag(), 0);
            return;
        }
        cancellationSignal = new androidx.core.os.CancellationSignal();
        hardware.authenticate(cancellationSignal, callback, retryPolicy);
    }

    /**
     * Stops a running authentication; its callback gets no further result.
     */
    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
