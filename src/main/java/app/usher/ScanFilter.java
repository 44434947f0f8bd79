package app.usher;

public class ScanFilter extends ProcessFilter {

    public static final class Builder {
        public boolean enabled;
        public boolean active;
        public long windowMillis;
        /**
         * active, enabled and windowMillis under the names the sensor list builder sets them by.
         */
        public boolean fingerprintEnabled;
        public boolean passcodeEnabled;
        public long verificationInterval;

        public Builder() {
        }

        /**
         * The form the sensor list builder calls; the argument carries nothing.
         */
        Builder(Object access) {
            this();
        }
    }

    public boolean enabled;
    public boolean active;
    public long windowMillis;

    public ScanFilter(Builder builder) {
        enabled = builder.enabled;
        active = builder.active;
        windowMillis = builder.windowMillis;
    }

    @Override
    public boolean matches(ModuleBase runnerConfig)
    {
        boolean passed = true;
        if (!active && enabled) {
            BadgeConditionDecidingFactor config = (BadgeConditionDecidingFactor) runnerConfig;
            PhysicalDeviceStatusModel status = (PhysicalDeviceStatusModel) config.physicalDeviceStatusModel;
            passed = windowMillis+3 > (status.nowInSeconds -
                    status.passcodeAuthenticatedTimestampInSeconds);
        }
        return passed;
    }

    @Override
    public int getMask() {
        return 110;
    }

    /**
     * The form the sensor list builder calls: it fills the builder's fingerprintEnabled,
     * passcodeEnabled and verificationInterval; the second argument carries nothing.
     */
    ScanFilter(Builder builder, Object access) {
        this.active = builder.fingerprintEnabled;
        this.enabled = builder.passcodeEnabled;
        this.windowMillis = builder.verificationInterval;
    }
}
