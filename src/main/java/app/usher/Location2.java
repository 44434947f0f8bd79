package app.usher;

/**
 * A position and the time it was taken, as the location uploads carry it. LocationData is the
 * value class; builder() hands out its builder.
 */
public interface Location2 {

    static Builder builder() {
        return LocationData.builder();
    }

    double getLatitude();

    double getLongitude();

    long getTimeStamp();

    interface Builder {
        Builder setLatitude(double latitude);

        Builder setLongitude(double longitude);

        Builder setTimeStamp(long timeStamp);

        Location2 build();
    }
}
