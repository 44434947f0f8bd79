/*
 * Immutable location sample of latitude, longitude and a time stamp, with value equality, hashing
 * and a text form. Its nested builder keeps the three values in boxed fields so that unset ones
 * stay null. build rejects any value that was never set before creating a LocationRecord. The
 * getters carry the serialized names latitude, longitude and time_stamp.
 */
package app.usher;

import com.google.gson.annotations.SerializedName;

public abstract class BaseLocationData extends LocationData {
    public final double latitude;
    public final double longitude;
    public final long timeStamp;

    public BaseLocationData(double latitude, double longitude, long timeStamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeStamp = timeStamp;
    }

    @Override
    @SerializedName("latitude")
    public double getLatitude() {
        return latitude;
    }

    @Override
    @SerializedName("longitude")
    public double getLongitude() {
        return longitude;
    }

    @Override
    @SerializedName("time_stamp")
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LocationData) {
            final BaseLocationData that = (BaseLocationData) obj;
            // Doubles are compared by their bit patterns, so two NaN values count as equal while
            // 0.0 and -0.0 do not, which keeps equals consistent with hashCode.
            return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(that.latitude)
                    && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(that.longitude)
                    && timeStamp == that.timeStamp;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each 64-bit value is folded to 32 bits by XOR of its high and low halves, then mixed in
        // field order with the multiplier 1000003. Equal objects get equal hashes because the same
        // bits feed both methods.
        int hash = (((int) (Double.doubleToLongBits(latitude) >>> 32 ^ Double.doubleToLongBits(latitude)) ^ 1000003) * 1000003
                ^ (int) (Double.doubleToLongBits(longitude) >>> 32 ^ Double.doubleToLongBits(longitude))) * 1000003;
        return (int) (timeStamp >>> 32 ^ timeStamp) ^ hash;
    }

    @Override
    public String toString() {
        return "LocationData{latitude=" + latitude + ", longitude=" + longitude
                + ", timeStamp=" + timeStamp + "}";
    }

    /* Builder that requires every property to be set before building */
    public static final class Builder extends LocationData.Builder {
        public Double latitude;
        public Double longitude;
        public Long timeStamp;

        @Override
        public LocationData.Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        @Override
        public LocationData.Builder setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        @Override
        public LocationData build() {
            // Every unset name is gathered before failing, so a builder given only latitude throws
            // with the message Missing required properties: longitude timeStamp.
            String missing = "";
            if (latitude == null) {
                missing = missing + " latitude";
            }
            if (longitude == null) {
                missing = missing + " longitude";
            }
            if (timeStamp == null) {
                missing = missing + " timeStamp";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new LocationRecord(latitude, longitude, timeStamp);
        }

        @Override
        public LocationData.Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }
    }
}
