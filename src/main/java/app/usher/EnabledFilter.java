package app.usher;

public class EnabledFilter extends ProcessFilter {
    public boolean enabled;

    public static final class FilterOptions {
        public boolean enabled;

        public FilterOptions() {
        }

        /**
         * The form the sensor list builder calls; the argument carries nothing.
         */
        FilterOptions(Object access) {
            this();
        }
    }

    public EnabledFilter(final FilterOptions options) {
        this.enabled = options.enabled;

    }

    @Override
    public boolean matches(ModuleBase g) {
        // Passes when the filter is off, when a fingerprint is enrolled, or when the device lacks
        // fingerprint support; it fails only when support exists but nothing is enrolled.
        return !this.enabled || ((PhysicalDeviceStatusModel) ((BadgeConditionDecidingFactor) g).physicalDeviceStatusModel).fingerprintEnrolled || !((PhysicalDeviceStatusModel) ((BadgeConditionDecidingFactor) g).physicalDeviceStatusModel).fingerprintSupported;
    }

    @Override
    public int getMask() {
        return 108;
    }

    /**
     * The form the sensor list builder calls; the second argument carries nothing.
     */
    EnabledFilter(FilterOptions builder, Object access) {
        this(builder);
    }
}
