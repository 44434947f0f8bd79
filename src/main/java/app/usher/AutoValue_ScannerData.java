package app.usher;

/**
 * The scan request value as the data consumer builds it; ScannerData holds every field.
 */
public final class AutoValue_ScannerData extends ScannerData {
    public AutoValue_ScannerData(String content, String type, boolean permissionGranted, boolean permissionGrantedForever, int badgeId, ScannerDataBuilder builder) {
        super(content, type, permissionGranted, permissionGrantedForever, badgeId, builder);
    }
}
