/*
 * Presents fingerprint authentication through scanner-shaped members: isScanning and isSupported
 * report whether reader hardware is present, isBluetoothEnabled and isEnrolled whether a
 * fingerprint is registered, and observeScanResults streams authentication attempts that mapResult
 * turns into FingerprintVerificationResult values. The constructor initializes the shared
 * FingerprintAuthenticator singleton that the status methods query.
 */
package app.usher;

import android.content.Context;

public class BeaconScannerImpl extends BeaconSource implements FingerprintService {
    public final AppSettings settings;
    public final ScanState scanState;

    public BeaconScannerImpl(Context context, AppSettings settings, ScanState scanState) {
        this.settings = settings;
        this.scanState = scanState;
        // the fingerprint status task reads the scan state and the clock under BeaconSource's names
        this.state = scanState;
        this.clock = settings;
        // Initializes the process-wide authenticator with this context each time an instance is
        // built, passing null as the second argument.
        app.fingerprint.core.FingerprintAuthenticator.INSTANCE.initialize(context, null);
    }

    public io.reactivex.Observable<AbstractIdentity> observeScanResults() {
        // Every call to observeScanResults builds its own retry policy.
        app.fingerprint.core.TimeoutRetryPolicy retryPolicy = new app.fingerprint.core.TimeoutRetryPolicy(5);
        // LATEST keeps only the newest authentication result when the subscriber falls behind, and
        // cancelling the subscription runs CancelAuthenticationAction.
        return io.reactivex.Flowable.create(new app.fingerprint.rx.AuthenticationObservable(retryPolicy), io.reactivex.BackpressureStrategy.LATEST)
                .doOnCancel(new app.fingerprint.rx.CancelAuthenticationAction())
                .map(this::mapResult)
                .toObservable();
    }

    public boolean isScanning() {
        return app.fingerprint.core.FingerprintAuthenticator.INSTANCE.isHardwarePresent();
    }

    public boolean isBluetoothEnabled() {
        return app.fingerprint.core.FingerprintAuthenticator.INSTANCE.hasFingerprintRegistered();
    }

    public final AbstractIdentity mapResult(app.fingerprint.core.AuthenticationResult result) {
        app.fingerprint.core.AuthenticationResult.ResultCode code = result.code;
        app.fingerprint.core.AuthenticationResult.ResultCode successCode = app.fingerprint.core.AuthenticationResult.ResultCode.SUCCESS;
        boolean fatalValue = true;
        Boolean success = code == successCode;
        // A null helpText fails here with NullPointerException from toString.
        String message = result.helpText.toString();
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        // Only FATAL_FAILURE yields fatal true; SUCCESS or any other code yields false, so a
        // successful result is never fatal.
        Boolean fatal = result.code != app.fingerprint.core.AuthenticationResult.ResultCode.FATAL_FAILURE ? false : fatalValue;
        String missing = "";
        if (success == null) {
            missing = "" + " success";
        }
        if (message == null) {
            missing = missing + " message";
        }
        if (fatal == null) {
            missing = missing + " fatal";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // The fourth constructor argument is always null here.
        return new FingerprintVerificationResult(success, message, fatal, null);
    }

    /**
     * Whether the device has a fingerprint reader, as isScanning tells.
     */
    public Boolean isSupported() {
        return isScanning();
    }

    /**
     * Whether a fingerprint is enrolled, as isBluetoothEnabled tells.
     */
    public Boolean isEnrolled() {
        return isBluetoothEnabled();
    }
}
