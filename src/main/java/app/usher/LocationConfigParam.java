/*
 * Holds three location settings: an accuracy, a minimum distance in meters and a minimum update
 * interval in milliseconds. It exposes them through the inherited count, limit and timestamp
 * accessors. The constructor is private, so instances come only from the nested builder. The
 * builder's setters fill the matching fields under the inherited names, and build refuses to run
 * until all three are set.
 */
package app.usher;

public final class LocationConfigParam extends UsageCounter {
    public final int accuracy;
    public final int miniDistanceInMeters;
    public final long miniUpdateTimeIntervalInMilliseconds;

    private LocationConfigParam(int accuracy, int miniDistanceInMeters, long miniUpdateTimeIntervalInMilliseconds) {
        this.accuracy = accuracy;
        this.miniDistanceInMeters = miniDistanceInMeters;
        this.miniUpdateTimeIntervalInMilliseconds = miniUpdateTimeIntervalInMilliseconds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LocationConfigParam) {
            LocationConfigParam that = (LocationConfigParam) o;
            return accuracy == that.accuracy
                    && miniDistanceInMeters == that.miniDistanceInMeters
                    && miniUpdateTimeIntervalInMilliseconds == that.miniUpdateTimeIntervalInMilliseconds;
        }
        return false;
    }

    /**
     * The inherited names map crosswise onto the fields: limit is the minimum distance, count is
     * the accuracy and timestamp is the update interval; the builder setters use the same mapping.
     */
    @Override
    public int getLimit() {
        return miniDistanceInMeters;
    }

    @Override
    public int getCount() {
        return accuracy;
    }

    @Override
    public long getTimestamp() {
        return miniUpdateTimeIntervalInMilliseconds;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= accuracy;
        h *= 1000003;
        h ^= miniDistanceInMeters;
        h *= 1000003;
        // The long is folded by XORing its upper and lower 32 bits; an interval of 5000 has zero
        // upper bits, so it contributes 5000 unchanged.
        h ^= (int) ((miniUpdateTimeIntervalInMilliseconds >>> 32) ^ miniUpdateTimeIntervalInMilliseconds);
        return h;
    }

    @Override
    public String toString() {
        return "LocationConfigParam{accuracy=" + accuracy
                + ", miniDistanceInMeters=" + miniDistanceInMeters
                + ", miniUpdateTimeIntervalInMilliseconds=" + miniUpdateTimeIntervalInMilliseconds
                + "}";
    }

    public static final class LocationConfigParamBuilder extends UsageCounter.Builder {
        /**
         * These are boxed so that null marks a property not yet set; the fields are public and may
         * also be assigned directly instead of through the setters.
         */
        public Integer accuracy;
        public Integer miniDistanceInMeters;
        public Long miniUpdateTimeIntervalInMilliseconds;

        @Override
        public UsageCounter build() {
            // every property must have been set before building
            String missing = "";
            // Names of unset properties are collected in a fixed order, so calling only setCount
            // leads to "Missing required properties: miniDistanceInMeters
            // miniUpdateTimeIntervalInMilliseconds".
            if (accuracy == null) {
                missing = missing + " accuracy";
            }
            if (miniDistanceInMeters == null) {
                missing = missing + " miniDistanceInMeters";
            }
            if (miniUpdateTimeIntervalInMilliseconds == null) {
                missing = missing + " miniUpdateTimeIntervalInMilliseconds";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new LocationConfigParam(accuracy, miniDistanceInMeters, miniUpdateTimeIntervalInMilliseconds);
        }

        @Override
        public Builder setLimit(int value) {
            miniDistanceInMeters = value;
            return this;
        }

        @Override
        public Builder setCount(int value) {
            accuracy = value;
            return this;
        }

        @Override
        public Builder setTimestamp(long value) {
            miniUpdateTimeIntervalInMilliseconds = value;
            return this;
        }
    }
}
