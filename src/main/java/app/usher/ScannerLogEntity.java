package app.usher;

/**
 * One entry of the scanner log: what was scanned, when, and with which result. BaseScannerLogEntity
 * holds the values; instances come from its Builder or from the Gson adapter of
 * UniversalActionRecord.
 */
public abstract class ScannerLogEntity implements BeaconAttributes {
    /**
     * The entry's values under the names the history screen reads them by: actionType,
     * resourceName and scanResult as BaseScannerLogEntity holds them, details the badge name a row
     * shows under the resource.
     */
    public final int actionType;
    public final String resourceName;
    public final ParamBuilders scanResult;
    public final String details;

    public ScannerLogEntity(int actionType, String resourceName, String badgeName, ParamBuilders scanResult) {
        this.actionType = actionType;
        this.resourceName = resourceName;
        this.details = badgeName;
        this.scanResult = scanResult;
    }

    public abstract static class Builder {
        public abstract Builder setBadgeCount(int badgeCount);

        public abstract Builder setBadgeName(String badgeName);

        public abstract Builder setResultType(int resultType);

        public abstract Builder setResourceName(String resourceName);

        public abstract ScannerLogEntity build();

        /**
         * setBadgeCount under the name the access session controller sets the count by.
         */
        public Builder setOrgId(int badgeCount) {
            return setBadgeCount(badgeCount);
        }

        /**
         * setResultType under the name the access session controller sets the result (1 all
         * succeeded, 2 some, 3 none) by.
         */
        public Builder setMinor(int resultType) {
            return setResultType(resultType);
        }

        /**
         * setResourceName under the name the access session controller sets the resource by.
         */
        public Builder setProximityId(String resourceName) {
            return setResourceName(resourceName);
        }

        /**
         * setBadgeName under the name the access session controller sets the badge name by.
         */
        public Builder setBeaconName(String badgeName) {
            return setBadgeName(badgeName);
        }
    }
}
