package app.usher;

/**
 * Filter which decides if the device is enabled based on the Android settings and system state
 * itself.
 */
public class TimedRuleCondition extends ProcessFilter {

    /**
     * When true, matching also requires Bluetooth to be on.
     */
    public boolean enabled;

    @Override
    public boolean matches(ModuleBase identity) {
        final boolean result;

        // check that Bluetooth is enabled only if it is required by indicator.
        if (enabled) {
            result = ((PhysicalDeviceStatusModel) ((BadgeConditionDecidingFactor) identity)
                .physicalDeviceStatusModel).bluetoothStatus;
        } else {
            result = true;
        }
        return result;
    }

    public TimedRuleCondition(TimedRuleConditionBuilder builder) {
        this.enabled = builder.enabled;
    }

    public static final class TimedRuleConditionBuilder {
        public boolean enabled;

        public TimedRuleConditionBuilder() {}

        /**
         * The form the sensor list builder calls; the argument carries nothing.
         */
        TimedRuleConditionBuilder(Object access) {
            this();
        }
    }

    @Override
    public int getMask() {
        return 115;
    }

    /**
     * The form the sensor list builder calls; the second argument carries nothing.
     */
    TimedRuleCondition(TimedRuleConditionBuilder builder, Object access) {
        this(builder);
    }
}
