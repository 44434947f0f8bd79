package app.usher;

public class ConditionalRule extends FilterRule {
    public boolean flagA;
    public boolean flagB;

    public static final class Builder {
        public boolean flagA;
        public boolean flagB;
        /**
         * flagA and flagB under the names the sensor list builder sets them by.
         */
        public boolean fingerprintEnabled;
        public boolean passcodeEnabled;

        private Builder() {
        }

        /**
         * The form the sensor list builder calls; the argument carries nothing.
         */
        Builder(Object access) {
            this();
        }
    }

    private ConditionalRule(Builder builder) {
        this.flagA = builder.flagA;
        this.flagB = builder.flagB;
    }

    @Override // app.usher.FilterRule
    public int getMask() {
        // This is a fixed value, and it differs from the 103 used by RequiredFlagRule.
        return 107;
    }

    @Override // app.usher.FilterRule
    public boolean matches(ModuleBase context) {
        // only restricted when flagA is set without flagB; then fingerprint support is required
        return !(this.flagA && !this.flagB) || ((PhysicalDeviceStatusModel) ((BadgeConditionDecidingFactor) context).physicalDeviceStatusModel).fingerprintSupported;
    }

    /**
     * The form the sensor list builder calls: it fills the builder's fingerprintEnabled and
     * passcodeEnabled; the second argument carries nothing.
     */
    ConditionalRule(Builder builder, Object access) {
        this.flagA = builder.fingerprintEnabled;
        this.flagB = builder.passcodeEnabled;
    }
}
