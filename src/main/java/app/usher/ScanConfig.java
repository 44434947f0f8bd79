/*
 * Holds immutable scan state made of two beacon-scan flags, which alone decide its equality, hash
 * and text.
 */
package app.usher;

import app.access.core.ScanController.State2;

public final class ScanConfig extends State2 {

    public final boolean scanBeacon;
    public final boolean alwaysScanBeacon;

    public ScanConfig(
            boolean scanBeacon,
            boolean alwaysScanBeacon,
            ScanConfigMarker marker) {
        this.scanBeacon = scanBeacon;
        this.alwaysScanBeacon = alwaysScanBeacon;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Only another ScanConfig can be equal, and only when both flags match.
        if (object instanceof ScanConfig) {
            State2 that = (State2) object;
            return (this.scanBeacon == ((ScanConfig) that).scanBeacon)
                    && (this.alwaysScanBeacon == ((ScanConfig) that).alwaysScanBeacon);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns. The
        // multiply before each XOR weights the first flag differently from the second, so swapping
        // the flags usually changes the hash.
        h ^= this.scanBeacon ? 1231 : 1237;
        h *= 1000003;
        h ^= this.alwaysScanBeacon ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "ScanConfig{"
                + "scanBeacon=" + scanBeacon + ", "
                + "alwaysScanBeacon=" + alwaysScanBeacon
                + "}";
    }
}
