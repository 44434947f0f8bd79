/*
 * Abstract org code configuration with a Builder contract, a default-values factory and a
 * tracking-mode enum. UsherCodeConfig is the concrete class that createDefault builds and toString
 * casts to. Mode and TrackingMode expose the enum constants under other names, so comparisons by
 * any of those names match.
 */
package app.usher;

public abstract class LocationConfig {

    // 默认配置，位置跟踪为 NONE
    public static Builder createDefault() {
        UsherCodeConfig.UsherCodeConfigBuilder builder = new UsherCodeConfig.UsherCodeConfigBuilder();
        // Threshold starts at Integer.MIN_VALUE; orgId and orgName are left unset here.
        builder.setThreshold(Integer.MIN_VALUE);
        builder.symbolUiColor = "#2E9ED2";
        builder.totpCodeValidTime = 60;
        builder.totpCodeRefreshInterval = 60;
        builder.preloadBufferSeconds = -1;
        builder.totpCodeTimeStep = 60;
        builder.totpCodeVersion = 3;
        builder.shouldReportScannedData = false;
        LocationTrackingMode mode = LocationTrackingMode.NONE;
        if (mode == null) {
            throw new NullPointerException("Null locationTrackingConfig");
        }
        builder.locationTrackingConfig = mode;
        builder.showBadgeName = false;
        builder.showBadgePhoto = false;
        builder.showOrgName = false;
        builder.showTitle = false;
        builder.shouldShowLogo = true;
        return builder;
    }

    // orgId:orgName
    @Override
    public String toString() {
        // Works only when this is a UsherCodeConfig. An orgId of 12 with orgName Lab prints
        // 12:Lab, and a null name prints 12:null.
        UsherCodeConfig config = (UsherCodeConfig) this;
        return config.orgId + ":" + config.orgName;
    }

    public abstract static class Builder {
        public abstract Builder setThreshold(int threshold);

        public abstract Builder setOrgId(int orgId);

        public abstract Builder setOrgName(String orgName);

        public abstract LocationConfig build();
    }

    /**
     * The tracking modes under the name the SDK adapter factory sets its default mode by.
     */
    public interface Mode {
        /**
         * This is the same constant object as LocationTrackingMode.NONE, so == against either name
         * is true.
         */
        LocationTrackingMode NONE = LocationTrackingMode.NONE;
    }

    /**
     * The tracking modes under the name the badge detail mapper compares them by.
     */
    public interface TrackingMode {
        LocationTrackingMode WHILE_IN_USE = LocationTrackingMode.WHILE_IN_USE;
        LocationTrackingMode ALWAYS = LocationTrackingMode.ALWAYS;
    }

    public enum LocationTrackingMode {
        NONE,
        WHILE_IN_USE,
        ALWAYS
    }
}
