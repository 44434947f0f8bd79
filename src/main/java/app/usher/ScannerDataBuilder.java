package app.usher;

/**
 * The extra argument type of the {@link ScannerData} constructor. It carries nothing; callers
 * pass null.
 */
public final class ScannerDataBuilder {
    private ScannerDataBuilder() {
    }
}
