/*
 * Abstract value with a limit, a count and a timestamp, built through an abstract Builder whose
 * setters each return the builder for chaining.
 */
package app.usher;

public abstract class UsageCounter {

    public abstract int getLimit();

    public abstract int getCount();

    public abstract long getTimestamp();

    public abstract static class Builder {

        public abstract Builder setLimit(int limit);

        public abstract Builder setCount(int count);

        public abstract Builder setTimestamp(long timestamp);

        public abstract UsageCounter build();
    }
}
