package app.usher;

public class RequiredFlagRule extends FilterRule {
    public boolean requiredFlag;

    public RequiredFlagRule(RequiredFlagBuilder builder) {
        this.requiredFlag = builder.requiredFlag;
    }

    @Override // app.usher.FilterRule
    public int getMask() {
        // This is a fixed value, and it differs from the 107 used by ConditionalRule.
        return 103;
    }

    @Override // app.usher.FilterRule
    public boolean isExclusive() {
        return true;
    }

    @Override // app.usher.FilterRule
    public boolean matches(ModuleBase context) {
        // Passes while the flag is off. Once it is on, it passes only after the privacy policy has
        // been acknowledged.
        return !this.requiredFlag || ((BadgeConditionDecidingFactor) context).privacyPolicyAcknowledged;
    }

    public static final class RequiredFlagBuilder {
        public boolean requiredFlag;
        /**
         * requiredFlag under the name the sensor list builder sets it by.
         */
        public boolean flagRequired;

        private RequiredFlagBuilder() {
        }

        /**
         * The form the sensor list builder calls; the argument carries nothing.
         */
        RequiredFlagBuilder(Object access) {
            this();
        }
    }

    /**
     * The form the sensor list builder calls: it fills the builder's flagRequired; the second
     * argument carries nothing.
     */
    RequiredFlagRule(RequiredFlagBuilder builder, Object access) {
        this.requiredFlag = builder.flagRequired;
    }
}
