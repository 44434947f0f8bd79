package app.usher;

/**
 * The extra argument type of the {@link ScanConfig} constructor. It carries nothing; callers pass
 * null.
 */
public final class ScanConfigMarker {
    private ScanConfigMarker() {
    }
}
