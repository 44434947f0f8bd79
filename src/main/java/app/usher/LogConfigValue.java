/*
 * Wraps the value that LocationConfigParam's builder produces as a LogConfig, so the tracker
 * factory works with LogConfig.Builder's setters while the param builder keeps the values. The
 * nested builder forwards each setter and returns itself for chaining. build() wraps whatever the
 * param builder returns, and because the constructor is private, that is the only way to get an
 * instance.
 */
package app.usher;

/**
 * LogConfig over a built LocationConfigParam: each accessor answers from that value.
 */
public final class LogConfigValue extends LogConfig {
    public final UsageCounter param;

    private LogConfigValue(UsageCounter param) {
        this.param = param;
    }

    @Override
    public int getLimit() {
        return param.getLimit();
    }

    @Override
    public int getCount() {
        return param.getCount();
    }

    @Override
    public long getTimestamp() {
        return param.getTimestamp();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogConfigValue) {
            // Equality depends on the wrapped param alone, and only against another
            // LogConfigValue: a bare LocationConfigParam with the same values compares unequal,
            // even though its hashCode matches.
            return param.equals(((LogConfigValue) o).param);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return param.hashCode();
    }

    @Override
    public String toString() {
        return param.toString();
    }

    /**
     * Fills a LocationConfigParam.LocationConfigParamBuilder, which checks on build that all three
     * values are set.
     */
    public static final class LocationConfigParamBuilder extends LogConfig.Builder {
        /**
         * Each builder instance owns its own param builder: the setters write into it and build()
         * reads from it.
         */
        public final LocationConfigParam.LocationConfigParamBuilder builder = new LocationConfigParam.LocationConfigParamBuilder();

        @Override
        public LogConfig build() {
            return new LogConfigValue(builder.build());
        }

        @Override
        public Builder setLimit(int value) {
            builder.setLimit(value);
            return this;
        }

        @Override
        public Builder setCount(int value) {
            builder.setCount(value);
            return this;
        }

        @Override
        public Builder setTimestamp(long value) {
            builder.setTimestamp(value);
            return this;
        }
    }
}
