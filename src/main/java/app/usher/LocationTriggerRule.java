package app.usher;

import java.util.List;

/**
 * Location condition of a badge: while the org tracks location (WHILE_IN_USE or ALWAYS) and lists
 * regions, the device has to be inside one of them. Without regions, or without tracking, it
 * always matches.
 */
public class LocationTriggerRule extends ProcessFilter {
    public final List<GeoUtils.GeoPoint> regions;
    public final LocationConfig.LocationTrackingMode accessLevel;

    public LocationTriggerRule(Builder builder) {
        regions = builder.regions;
        accessLevel = builder.accessLevel;
    }

    /**
     * The form the sensor list builder calls; the second argument carries nothing.
     */
    LocationTriggerRule(Builder builder, Object access) {
        this(builder);
    }

    @Override
    public int getMask() {
        return 116;
    }

    /**
     * module must be a BadgeConditionDecidingFactor whose device status is a
     * PhysicalDeviceStatusModel, as for the other device conditions.
     */
    @Override
    public boolean matches(ModuleBase module) {
        if (regions == null || regions.isEmpty()
                || (accessLevel != LocationConfig.LocationTrackingMode.WHILE_IN_USE
                && accessLevel != LocationConfig.LocationTrackingMode.ALWAYS)) {
            return true;
        }
        Pair2<Double, Double> location = ((PhysicalDeviceStatusModel)
                ((BadgeConditionDecidingFactor) module).physicalDeviceStatusModel).location;
        for (GeoUtils.GeoPoint region : regions) {
            if (region.isWithin(region.distanceMeters(location.first, location.second))) {
                return true;
            }
        }
        return false;
    }

    public static final class Builder {
        public List<GeoUtils.GeoPoint> regions;
        public LocationConfig.LocationTrackingMode accessLevel;

        public Builder() {
        }

        /**
         * The form the sensor list builder calls; the argument carries nothing.
         */
        Builder(Object access) {
            this();
        }
    }
}
