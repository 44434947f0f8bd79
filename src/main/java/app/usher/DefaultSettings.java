/*
 * Abstract settings value with an abstract builder. createDefault returns a BadgeIdOrgIdEntity
 * builder with preset values and leaves name and timeout for the caller to set.
 */
package app.usher;

public abstract class DefaultSettings {

    public static abstract class Builder {
        public abstract Builder setMaxRetries(int i);

        public abstract Builder setIntervalMillis(long j);

        public abstract Builder setName(String str);

        public abstract DefaultSettings build();

        public abstract Builder setPriority(int i);

        public abstract Builder setStartTimeMillis(long j);

        public abstract Builder setTimeoutMillis(long j);
    }

    public static Builder createDefault() {
        BadgeIdOrgIdEntity.Builder builder = new BadgeIdOrgIdEntity.Builder();
        // Priority and max retries start at Integer.MIN_VALUE and the times at 0L, and build sees
        // these values unless the caller overrides them.
        builder.setPriority(Integer.MIN_VALUE);
        builder.setMaxRetries(Integer.MIN_VALUE);
        builder.recoveredAt = 0L;
        builder.setStartTimeMillis(0L);
        builder.setIntervalMillis(0L);
        return builder;
    }
}
