package app.usher;

public abstract class SortOrder {

    public static abstract class SortOrderItem implements Comparable {

        /**
         * The builder starts at version 0.0.0, so unset parts compare as zero.
         */
        public static SortOrderItemBuilder create() {
            VersionEntity.Builder builder = new VersionEntity.Builder();
            builder.major = 0;
            builder.minor = 0;
            builder.patch = 0;
            return builder;
        }

        /**
         * Compares major, then minor, then patch numerically, so 1.10.0 sorts after 1.9.5. Both
         * sides must be VersionEntity, or the casts throw.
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
    }

    /**
     * Each call returns a fresh MetaDataEntity builder.
     */
    public static SortOrderBuilder builder() {
        return new MetaDataEntity.Builder();
    }

    public abstract static class SortOrderBuilder {

        public abstract SortOrderBuilder setUpdatedAt(long value);

        public abstract SortOrderBuilder setLocalPayload(DefaultConfig value);

        public abstract SortOrderBuilder setCreatedAt(long name);

        public abstract SortOrderBuilder setOldData(String name);

        public abstract SortOrderBuilder setNewData(String value);

        public abstract SortOrderBuilder setOldState(boolean enabled);

        public abstract SortOrderBuilder setTemp(boolean visible);

        public abstract SortOrderBuilder setOldHead(boolean isPinned);

        public abstract SortOrderBuilder setId(boolean isHidden);

        public abstract SortOrder build();
    }
}
