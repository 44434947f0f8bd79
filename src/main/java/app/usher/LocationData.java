/*
 * Abstract location record with a timestamp, latitude and longitude, each getter annotated with
 * its JSON name; builder() hands out a BaseLocationData.Builder to create instances.
 */
package app.usher;

public abstract class LocationData implements Location2 {

    public static Builder builder() {
        return new BaseLocationData.Builder();
    }

    /**
     * The JSON name time_stamp differs from the getter's name; the other two JSON names match
     * theirs.
     */
    @com.google.gson.annotations.SerializedName("time_stamp")
    public abstract long getTimeStamp();

    @com.google.gson.annotations.SerializedName("latitude")
    public abstract double getLatitude();

    @com.google.gson.annotations.SerializedName("longitude")
    public abstract double getLongitude();

    public abstract static class Builder implements Location2.Builder {
        public abstract Builder setLatitude(double latitude);

        public abstract Builder setLongitude(double longitude);

        public abstract Builder setTimeStamp(long timeStamp);

        public abstract LocationData build();
    }
}
