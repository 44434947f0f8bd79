/*
 * Groups two builder families. SortOrderItem compares instances as VersionEntity values by major,
 * then minor, then patch, and create() hands out a version builder with all three parts set to 0.
 * builder() and newBuilder() return a fresh MetaDataEntity builder whose setters cover grace and
 * renew periods, server URLs, certificate enforcement, beacon exit logging, and FCM and inbox
 * support.
 */
package app.usher;

public abstract class SortOrder {

    public static abstract class SortOrderItem implements Comparable {

        /**
         * All three parts start at 0, so a version built without setting them is 0.0.0.
         */
        public static Builder create() {
            VersionEntity.Builder builder = new VersionEntity.Builder();
            builder.major = 0;
            builder.minor = 0;
            builder.patch = 0;
            return builder;
        }

        /**
         * Both sides are cast to VersionEntity. For example, 1.2.3 against 1.3.0 ties on major,
         * and minor 2 against 3 gives a negative result, so patch is never compared.
         */
        @Override
        public int compareTo(Object o) {
            SortOrderItem other = (SortOrderItem) o;
            VersionEntity self = (VersionEntity) this;
            int i = Integer.compare(self.major, ((VersionEntity) other).major);
            if (i != 0) {
                return i;
            }
            int j = Integer.compare(self.minor, ((VersionEntity) other).minor);
            return j != 0 ? j : Integer.compare(self.patch, ((VersionEntity) other).patch);
        }

        public abstract static class SortOrderItemBuilder {
            public abstract SortOrderItem build();
        }

        /**
         * The version builder; its implementations build in create().
         */
        public abstract static class Builder extends SortOrderItemBuilder {
            public abstract SortOrderItem create();

            @Override
            public SortOrderItem build() {
                return create();
            }
        }
    }

    public static SortOrderBuilder builder() {
        // Returns a new builder on every call, so builders never share state.
        return new MetaDataEntity.MetaDataEntityBuilder();
    }

    /**
     * The same fresh MetaDataEntity builder as builder().
     */
    public static SortOrderBuilder newBuilder() {
        return builder();
    }

    public abstract static class SortOrderBuilder {

        public abstract SortOrderBuilder setGracePeriod(long gracePeriod);

        public abstract SortOrderBuilder setPrivacyConfigureEntity(DefaultConfig privacyConfigureEntity);

        public abstract SortOrderBuilder setEarliestRenewPeriod(long earliestRenewPeriod);

        public abstract SortOrderBuilder setServerUrl(String serverUrl);

        public abstract SortOrderBuilder setTwoWayServerUrl(String twoWayServerUrl);

        public abstract SortOrderBuilder setCertificateEnforced(boolean certificateEnforced);

        public abstract SortOrderBuilder setRequireLogBeaconExitEvent(boolean requireLogBeaconExitEvent);

        public abstract SortOrderBuilder setSupportFcm(boolean supportFcm);

        public abstract SortOrderBuilder setSupportInbox(boolean supportInbox);

        public abstract SortOrder build();
    }
}
