package app.usher;

/**
 * Serialized under the JSON names in the annotations. Instances come only from the builder, which
 * returns a LocationData.Builder.
 */
public abstract class LocationSample {

    public static Builder builder() {
        return new LocationData.Builder();
    }

    @f.h.e.e0.c_2("time_stamp")
    public abstract long getTimeStamp();

    @f.h.e.e0.c_2("latitude")
    public abstract double getLatitude();

    @f.h.e.e0.c_2("longitude")
    public abstract double getLongitude();

    public abstract static class Builder {
        public abstract Builder setLatitude(double latitude);

        public abstract Builder setLongitude(double longitude);

        public abstract Builder setTimeStamp(long timeStamp);

        public abstract LocationSample build();
    }
}
