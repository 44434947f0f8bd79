package app.usher;

public abstract class GeoUtils {

    public abstract static class GeoBounds {
    }

    public abstract static class GeoRegion {
    }

    /**
     * An org's time restriction as the spot detail loader holds it. Every one is a
     * {@link TimeRestrictionEntity}.
     */
    public interface TimeRestriction {
    }

    public abstract static class GeoPoint implements RestrictionCondition.Location {
        public boolean isWithin(double distanceInMeters) {
            // radius is in meters, like distanceMeters, and a distance equal to the radius counts
            // as outside.
            return distanceInMeters < ((LocationConditionEntity) this).radius;
        }

        public final double toRadians(double deg) {
            return deg * Math.PI / 180.0;
        }

        // Great-circle distance in meters (spherical law of cosines).
        public double distanceMeters(double targetLat, double targetLong) {
            double theta = targetLong - ((LocationConditionEntity) this).longitude;
            double dist = Math.sin(toRadians(targetLat)) * Math.sin(toRadians(((LocationConditionEntity) this).latitude))
                    + Math.cos(toRadians(targetLat)) * Math.cos(toRadians(((LocationConditionEntity) this).latitude)) * Math.cos(toRadians(theta));
            // Degrees times 60 give nautical miles, times 1.1515 statute miles, then times
            // 1609.344 meters. So 1 degree is about 111,190 m.
            return ((Math.acos(dist) * 180.0d) / 3.141592653589793d) * 60.0d * 1.1515d * 1609.344d;
        }
    }
}
