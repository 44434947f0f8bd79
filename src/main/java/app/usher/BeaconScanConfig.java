package app.usher;

/**
 * A state of the beacon state machine: whether beacons are to be scanned now, and whether the
 * policy asks to scan them always.
 */
public final class BeaconScanConfig extends BeaconStateMachine.ScanConfig {
    public final boolean scanBeacon;
    public final boolean alwaysScanBeacon;

    public BeaconScanConfig(boolean scanBeacon, boolean alwaysScanBeacon) {
        this.scanBeacon = scanBeacon;
        this.alwaysScanBeacon = alwaysScanBeacon;
    }

    @Override
    public String toString() {
        return "ScanConfig{scanBeacon=" + scanBeacon + ", alwaysScanBeacon=" + alwaysScanBeacon + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BeaconScanConfig)) {
            return false;
        }
        BeaconScanConfig that = (BeaconScanConfig) o;
        return scanBeacon == that.scanBeacon && alwaysScanBeacon == that.alwaysScanBeacon;
    }

    @Override
    public int hashCode() {
        return (Boolean.hashCode(scanBeacon) * 1000003) ^ Boolean.hashCode(alwaysScanBeacon);
    }
}
