package app.usher;

/**
 * The device's fingerprint reader: whether it is there, whether a finger is enrolled, and the
 * stream of verification outcomes.
 */
public interface FingerprintService extends DeviceStatusChecker, app.usher.core.FingerprintSource, FingerprintHelper {

    io.reactivex.Observable<AbstractIdentity> observeScanResults();

    /**
     * Whether the fingerprint hardware is present.
     */
    boolean isScanning();

    /**
     * Whether a fingerprint is enrolled.
     */
    boolean isBluetoothEnabled();
}
