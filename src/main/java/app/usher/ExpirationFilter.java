/*
 * Decides whether a badge condition passes based on phone enrollment. A disabled filter passes
 * everything, and an enrolled and verified phone passes. An unenrolled phone passes only while
 * threshold exceeds the device's current seconds. The builder supplies enabled and threshold, and
 * a fresh builder leaves enabled false.
 */
package app.usher;

public class ExpirationFilter extends ProcessFilter {
    public boolean enabled;
    public long threshold;

    public ExpirationFilter(ExpirationFilterBuilder builder) {
        this.enabled = builder.enabled;
        this.threshold = builder.threshold;
    }

    @Override
    public boolean matches(ModuleBase action) {
        if (!enabled) {
            return true;
        }
        BadgeConditionDecidingFactor filterDto = (BadgeConditionDecidingFactor) action;
        if (filterDto.phoneNumberEnrolled && filterDto.phoneNumberVerified) {
            return true;
        }
        // For example, threshold 1000 with nowInSeconds 900 passes, while at 1000 it fails; an
        // enrolled but unverified phone always fails here.
        if (!filterDto.phoneNumberEnrolled
                && threshold > ((PhysicalDeviceStatusModel) filterDto.physicalDeviceStatusModel).nowInSeconds) {
            return true;
        }
        return false;
    }

    @Override
    public int getMask() {
        return 0b1101001;
    }

    public static final class ExpirationFilterBuilder {
        public boolean enabled;
        public long threshold;

        public ExpirationFilterBuilder() {
        }

        /**
         * The form the sensor list builder calls; the argument carries nothing.
         */
        ExpirationFilterBuilder(Object access) {
            this();
        }
    }

    /**
     * The form the sensor list builder calls; the second argument carries nothing.
     */
    ExpirationFilter(ExpirationFilterBuilder builder, Object access) {
        this(builder);
    }
}
