package app.usher;

/**
 * One entry of the scanner log: what was scanned, when, and with which result. BaseScannerLogEntity
 * holds the values; instances come from its Builder or from the Gson adapter of
 * UniversalActionRecord.
 */
public abstract class ScannerLogEntity implements BeaconAttributes {

    public abstract static class Builder {
        public abstract Builder setBadgeCount(int badgeCount);

        public abstract Builder setBadgeName(String badgeName);

        public abstract Builder setResultType(int resultType);

        public abstract Builder setResourceName(String resourceName);

        public abstract ScannerLogEntity build();
    }
}
