package app.usher;

/**
 * Device condition that matches only if its tracking mode's GPS needs are met.
 */
public class ActiveDeviceState extends ProcessFilter {

    public LocationConfig.LocationTrackingMode accessMode;

    public ActiveDeviceState(ActiveDeviceStateBuilder builder) {
        accessMode = builder.accessMode;
    }

    // Location-based tracking modes only match while GPS is on
    @Override
    public boolean matches(ModuleBase green) {
        return (accessMode != LocationConfig.LocationTrackingMode.WHILE_IN_USE &&
                accessMode != LocationConfig.LocationTrackingMode.ALWAYS) ||
                ((PhysicalDeviceStatusModel) ((BadgeConditionDecidingFactor) green).physicalDeviceStatusModel).gpsStatus;
    }

    @Override
    public int getMask() {
        return 113;
    }

    public static final class ActiveDeviceStateBuilder {
        public LocationConfig.LocationTrackingMode accessMode;

        public ActiveDeviceStateBuilder() {
        }

        /**
         * The form the sensor list builder calls; the argument carries nothing.
         */
        ActiveDeviceStateBuilder(Object access) {
            this();
        }
    }

    /**
     * The form the sensor list builder calls; the second argument carries nothing.
     */
    ActiveDeviceState(ActiveDeviceStateBuilder builder, Object access) {
        this(builder);
    }
}
