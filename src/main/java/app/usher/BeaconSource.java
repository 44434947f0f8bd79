package app.usher;

/**
 * The fingerprint reader as the fingerprint status task reads it: the scan state it records the
 * last successful verification in, the NTP clock it takes that time from, and its stream of
 * verification outcomes.
 */
public abstract class BeaconSource {
    public ScanState state;
    public AppSettings clock;

    public abstract io.reactivex.Observable<AbstractIdentity> observeScanResults();
}
