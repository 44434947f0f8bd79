package app.usher;

public class BackgroundLocationRule extends ProcessFilter {
    /**
     * LocationConfig under the name this rule reads its tracking mode by;
     * {@code ConfigBase3.LocationTrackingMode} here is {@link LocationConfig.LocationTrackingMode}
     * (the package's own ConfigBase3 is the scan history entries' base).
     */
    public abstract static class ConfigBase3 extends LocationConfig {
    }

    public final boolean backgroundEnabled;
    public final boolean locationEnabled;
    public final ConfigBase3.LocationTrackingMode permissionState;

    public BackgroundLocationRule(Builder builder) {
        permissionState = builder.permissionState;
        locationEnabled = builder.locationEnabled;
        backgroundEnabled = builder.backgroundEnabled;
    }

    @Override
    public int getMask() {
        return 112;
    }

    @Override
    public boolean matches(ModuleBase state) {
        // Matches in every case except one: the background conditions hold and location permission
        // is not granted. Example: both flags false and mode neither WHILE_IN_USE nor ALWAYS
        // always matches.
        boolean isBackground = (backgroundEnabled && locationEnabled)
                || permissionState == ConfigBase3.LocationTrackingMode.WHILE_IN_USE
                || permissionState == ConfigBase3.LocationTrackingMode.ALWAYS;

        // state must be a BadgeConditionDecidingFactor with a PhysicalDeviceStatusModel, or the
        // casts throw.
        isBackground = isBackground &&
                !((PhysicalDeviceStatusModel) ((BadgeConditionDecidingFactor) state).physicalDeviceStatusModel).locationPermissionGranted;

        return !isBackground;
    }

    public static final class Builder {
        public ConfigBase3.LocationTrackingMode permissionState;
        public boolean locationEnabled;
        public boolean backgroundEnabled;

        public Builder() {
        }

        /**
         * The form the sensor list builder calls; the argument carries nothing.
         */
        Builder(Object access) {
            this();
        }
    }

    /**
     * The form the sensor list builder calls; the second argument carries nothing.
     */
    BackgroundLocationRule(Builder builder, Object access) {
        this(builder);
    }
}
