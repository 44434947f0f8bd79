package app.usher;

/**
 * The source the beacon scan reads each organisation's beacons from (a {@link BadgeStreamSource}).
 */
public class BeaconScanner {
    public final Listener source;

    public BeaconScanner(Listener source) {
        this.source = source;
    }
}
