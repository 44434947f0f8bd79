/*
 * Holds immutable location-tracking settings as an ExpiringSettings subtype: a minimum time, a
 * minimum distance and an always-track flag. Equality, hash and string form use only these three
 * values. The nested Builder reuses ExpiringSettings.Builder's setter names: setLimit stores the
 * minimum time, setInterval the minimum distance and setEnabled the always-track flag. build
 * checks that all three were set, then creates a LocationTrackingOptions from them.
 */
package app.usher;

public abstract class LocationTrackingParam extends ExpiringSettings {

    public LocationTrackingParam(
             int minimumTimeInternal,
            int minimumDistance,
            boolean alwaysTrackingLocation) {
        this.minimumTimeInternal = minimumTimeInternal;
        this.minimumDistance = minimumDistance;
        this.alwaysTrackingLocation = alwaysTrackingLocation;
    }

    public final int minimumTimeInternal;
    public final int minimumDistance;
    public final boolean alwaysTrackingLocation;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LocationTrackingParam) {
            // The ExpiringSettings cast is cast back to LocationTrackingParam for each field, and
            // equality looks at the three tracking fields only.
            ExpiringSettings that = (ExpiringSettings) o;
            return this.minimumTimeInternal == ((LocationTrackingParam) that).minimumTimeInternal
                    && this.minimumDistance == ((LocationTrackingParam) that).minimumDistance
                    && this.alwaysTrackingLocation == ((LocationTrackingParam) that).alwaysTrackingLocation;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.minimumTimeInternal;
        h$ *= 1000003;
        h$ ^= this.minimumDistance;
        h$ *= 1000003;
        // True and false fold in the constants 1231 and 1237, the same values Boolean.hashCode
        // uses.
        h$ ^= this.alwaysTrackingLocation ? 1231 : 1237;
        return h$;
    }

    @Override
    public String toString() {
        return "LocationTrackingParam{"
                + "minimumTimeInternal=" + minimumTimeInternal + ", "
                + "minimumDistance=" + minimumDistance + ", "
                + "alwaysTrackingLocation=" + alwaysTrackingLocation
                + "}";
    }

    public static final class Builder extends ExpiringSettings.Builder{
        /**
         * Boxed so that null can mean "not set yet", which build checks for.
         */
        public Integer minimumTimeInternal;
        public Integer minimumDistance;
        public Boolean alwaysTrackingLocation;

        @Override
        public ExpiringSettings.Builder setLimit(int minimumTimeInternal) {
            this.minimumTimeInternal = minimumTimeInternal;
            return this;
        }

        @Override
        public ExpiringSettings.Builder setInterval(int minimumDistance) {
            this.minimumDistance = minimumDistance;
            return this;
        }

        @Override
        public ExpiringSettings.Builder setEnabled(boolean alwaysTrackingLocation) {
            this.alwaysTrackingLocation = alwaysTrackingLocation;
            return this;
        }

        @Override
        public ExpiringSettings build() {
            // Each unset property adds its name with a leading space; with only minimumDistance
            // set, the message reads "Missing required properties: minimumTimeInternal
            // alwaysTrackingLocation".
            String missing = "";
            if (this.minimumTimeInternal == null) {
                missing += " minimumTimeInternal";
            }
            if (this.minimumDistance == null) {
                missing += " minimumDistance";
            }

            if (this.alwaysTrackingLocation == null) {
                missing += " alwaysTrackingLocation";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }

            // Unboxing here cannot hit null, because the checks above throw first when any of the
            // three is unset.
            return new LocationTrackingOptions(
                    this.minimumTimeInternal,
                    this.minimumDistance,
                    this.alwaysTrackingLocation);
        }
    }
}
