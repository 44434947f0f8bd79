package app.usher;

/**
 * The scanner log entry as the access session controller builds it. The entry itself is a
 * UniversalActionRecord, built by BaseScannerLogEntity's builder.
 */
public final class ScannerLogEntityImpl {

    private ScannerLogEntityImpl() {
    }

    /**
     * Takes the three values the controller writes directly: scanResult (the report of a scanned
     * data upload, may stay null), beaconFilterType (the scanned item's type, the entry's action
     * type) and timestamp (the creation time). The setters and build() hand on to the entry's
     * builder, so its required-property checks apply.
     */
    public static final class Builder extends ScannerLogEntity.Builder {
        public final BaseScannerLogEntity.Builder entry = new BaseScannerLogEntity.Builder();
        public ParamBuilders scanResult;
        public Integer beaconFilterType;
        public Long timestamp;

        @Override
        public ScannerLogEntity.Builder setBadgeCount(int badgeCount) {
            entry.setBadgeCount(badgeCount);
            return this;
        }

        @Override
        public ScannerLogEntity.Builder setBadgeName(String badgeName) {
            entry.setBadgeName(badgeName);
            return this;
        }

        @Override
        public ScannerLogEntity.Builder setResultType(int resultType) {
            entry.setResultType(resultType);
            return this;
        }

        @Override
        public ScannerLogEntity.Builder setResourceName(String resourceName) {
            entry.setResourceName(resourceName);
            return this;
        }

        @Override
        public ScannerLogEntity build() {
            entry.universalDataScannerResultEntity = scanResult;
            entry.actionType = beaconFilterType;
            entry.createdAt = timestamp;
            return entry.build();
        }
    }
}
