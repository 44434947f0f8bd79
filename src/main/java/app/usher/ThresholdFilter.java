/*
 * Filter rule that fails a context only when the rule is enabled, the phone number is not
 * enrolled, and threshold is at or below the device status's nowInSeconds; in every other case it
 * matches. Both settings come from a builder.
 */
package app.usher;

public class ThresholdFilter extends FilterRule {
    public boolean enabled;
    public long threshold;

    public static final class ThresholdFilterBuilder {
        public boolean enabled;
        public long threshold;

        public ThresholdFilterBuilder() {
        }

        /**
         * The form the sensor list builder calls; the argument carries nothing.
         */
        ThresholdFilterBuilder(Object access) {
            this();
        }
    }

    public ThresholdFilter(ThresholdFilterBuilder thresholdFilterBuilder) {
        this.enabled = thresholdFilterBuilder.enabled;
        this.threshold = thresholdFilterBuilder.threshold;
    }

    @Override
    public boolean matches(ModuleBase filterContext) {
        boolean z = true;
        // For example, enabled and not enrolled with threshold 100 gives false when nowInSeconds
        // is 150, but true when it is 99.
        if (this.enabled && !((BadgeConditionDecidingFactor) filterContext).phoneNumberEnrolled) {
            // The context must be a BadgeConditionDecidingFactor whose device status is a
            // PhysicalDeviceStatusModel, or these casts throw.
            long phoneRegisterTime = ((PhysicalDeviceStatusModel) ((BadgeConditionDecidingFactor) filterContext).physicalDeviceStatusModel).nowInSeconds;
            if (this.threshold <= phoneRegisterTime) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public int getMask() {
        return 104;
    }

    /**
     * The form the sensor list builder calls; the second argument carries nothing.
     */
    ThresholdFilter(ThresholdFilterBuilder builder, Object access) {
        this(builder);
    }
}
