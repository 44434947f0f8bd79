package app.usher;

/**
 * Abstract value base for a region given by radius, longitude and latitude. Equality and hashing
 * are based on the exact bits of all three.
 */
public abstract class RegionEntity extends GeoLocation {
    public final float radius;
    public final double longitude;
    public final double latitude;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof GeoLocation) {
            RegionEntity that = (RegionEntity) o;
            // Comparing bits rather than using == makes NaN equal to itself and makes 0.0 differ
            // from -0.0, which matches the hash below.
            return (Float.floatToIntBits(this.radius) == Float.floatToIntBits(that.radius))
             && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude))
             && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude));
        }
        return false;
    }

    public RegionEntity(
            float radius,
            double longitude,
            double latitude) {
        this.radius = radius;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in with a multiply by 1000003 and an XOR, so the same values in a
        // different order give a different hash.
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(radius);
        h *= 1000003;
        // Folds the 64-bit value into an int by XOR-ing its high and low halves, the same way
        // Double.hashCode does.
        h ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
        return h;
    }

    @Override
    public String toString() {
        return "RegionEntity{"
                + "radius=" + radius
                + ", longitude=" + longitude
                + ", latitude=" + latitude
                + "}";
    }
}
