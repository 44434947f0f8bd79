/*
 * Watches the beacon source's scan results as fingerprint verification results and, for each
 * successful one, stores the current NTP time in seconds as the last sync time.
 */
package app.usher;

public class UpdateObserver extends ErrorHandlingUseCase<FingerprintVerificationResult> {
    public UsherMarker source;

    public final void onResult(FingerprintVerificationResult fingerprintVerificationResult) {
        if (((VerificationResult) fingerprintVerificationResult).success) {
            BeaconSource beaconSource = (BeaconSource) this.source;
            beaconSource.state.lastSyncTime = ((NtpClock) beaconSource.clock).getNtpTimeSeconds();
        }
    }

    @Override
    public io.reactivex.Observable<FingerprintVerificationResult> buildSource() {
        // Each item is cast in passing, so one of another type fails the stream; onResult runs
        // before downstream observers see the item.
        return ((BeaconSource) this.source).observeScanResults().cast(FingerprintVerificationResult.class).doOnNext(this::onResult);
    }

    public UpdateObserver(TaskExecutor executor, PostExecutionThread postExecutionThread, UsherMarker source) {
        super(executor, postExecutionThread);
        this.source = source;
    }
}
