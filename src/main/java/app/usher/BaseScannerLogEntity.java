/*
 * Immutable scan-log record holding a creation time, an action type, resource and badge names, a
 * badge count, an optional scan result and a result type, with value equality, hashing and a text
 * form. The constructor and the builder's setters reject null names; the scan result alone may be
 * null. The nested builder keeps each value in a nullable field. build lists every unset required
 * value in one error before creating a UniversalActionRecord.
 */
package app.usher;

public abstract class BaseScannerLogEntity extends ScannerLogEntity {
    public final long createdAt;
    public final int actionType;
    public final String resourceName;
    public final String badgeName;
    public final int badgeCount;
    public final ParamBuilders universalDataScannerResultEntity;
    /**
     * universalDataScannerResultEntity under the name the history rows read.
     */
    public final ParamBuilders scanResult;
    public final int resultType;

    public BaseScannerLogEntity(long createdAt, int actionType, String resourceName, String badgeName, int badgeCount,
                                ParamBuilders universalDataScannerResultEntity, int resultType) {
        // The action type, both names and the scan result also go to the parent constructor, which
        // runs before the null checks here.
        super(actionType, resourceName, badgeName, universalDataScannerResultEntity);
        this.createdAt = createdAt;
        this.actionType = actionType;
        if (resourceName == null) {
            throw new NullPointerException("Null resourceName");
        }
        this.resourceName = resourceName;
        if (badgeName == null) {
            throw new NullPointerException("Null badgeName");
        }
        this.badgeName = badgeName;
        this.badgeCount = badgeCount;
        this.universalDataScannerResultEntity = universalDataScannerResultEntity;
        this.scanResult = universalDataScannerResultEntity;
        this.resultType = resultType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ScannerLogEntity) {
            BaseScannerLogEntity that = (BaseScannerLogEntity) obj;
            // Names are compared with equals directly because the constructor guarantees they are
            // non-null; only the scan result needs a null-aware check.
            return createdAt == that.createdAt
                    && actionType == that.actionType
                    && resourceName.equals(that.resourceName)
                    && badgeName.equals(that.badgeName)
                    && badgeCount == that.badgeCount
                    && (universalDataScannerResultEntity == null
                    ? that.universalDataScannerResultEntity == null
                    : universalDataScannerResultEntity.equals(that.universalDataScannerResultEntity))
                    && resultType == that.resultType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in the order equals checks them, each step being XOR then multiply by
        // 1000003. createdAt is folded to 32 bits first, and a null scan result contributes 0.
        int hash = ((((((int) (createdAt ^ createdAt >>> 32) ^ 1000003) * 1000003 ^ actionType) * 1000003
                ^ resourceName.hashCode()) * 1000003 ^ badgeName.hashCode()) * 1000003 ^ badgeCount) * 1000003;
        hash = (hash ^ (universalDataScannerResultEntity == null ? 0 : universalDataScannerResultEntity.hashCode()))
                * 1000003;
        return resultType ^ hash;
    }

    @Override
    public String toString() {
        return "ScannerLogEntity{createdAt=" + createdAt + ", actionType=" + actionType
                + ", resourceName=" + resourceName + ", badgeName=" + badgeName + ", badgeCount=" + badgeCount
                + ", universalDataScannerResultEntity=" + universalDataScannerResultEntity
                + ", resultType=" + resultType + "}";
    }

    /**
     * Boxed fields stay null until set, which is how build tells an unset value from a zero.
     */
    public static final class Builder extends ScannerLogEntity.Builder {
        public Long createdAt;
        public Integer actionType;
        public String resourceName;
        public String badgeName;
        public Integer badgeCount;
        public ParamBuilders universalDataScannerResultEntity;
        public Integer resultType;

        @Override
        public ScannerLogEntity.Builder setBadgeCount(int badgeCount) {
            this.badgeCount = badgeCount;
            return this;
        }

        @Override
        public ScannerLogEntity.Builder setBadgeName(String badgeName) {
            // Failing here reports a null name at the call that passed it, rather than later at
            // build time.
            if (badgeName == null) {
                throw new NullPointerException("Null badgeName");
            }
            this.badgeName = badgeName;
            return this;
        }

        @Override
        public ScannerLogEntity build() {
            // Every unset required value is appended, so an empty builder throws one message
            // naming createdAt actionType resourceName badgeName badgeCount resultType; the scan
            // result is not checked and may pass through as null.
            String missing = "";
            if (createdAt == null) {
                missing = missing + " createdAt";
            }
            if (actionType == null) {
                missing = missing + " actionType";
            }
            if (resourceName == null) {
                missing = missing + " resourceName";
            }
            if (badgeName == null) {
                missing = missing + " badgeName";
            }
            if (badgeCount == null) {
                missing = missing + " badgeCount";
            }
            if (resultType == null) {
                missing = missing + " resultType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new UniversalActionRecord(createdAt, actionType, resourceName, badgeName, badgeCount,
                    universalDataScannerResultEntity, resultType);
        }

        @Override
        public ScannerLogEntity.Builder setResultType(int resultType) {
            this.resultType = resultType;
            return this;
        }

        @Override
        public ScannerLogEntity.Builder setResourceName(String resourceName) {
            if (resourceName == null) {
                throw new NullPointerException("Null resourceName");
            }
            this.resourceName = resourceName;
            return this;
        }
    }
}
