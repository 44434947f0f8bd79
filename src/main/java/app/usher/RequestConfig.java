package app.usher;

public abstract class RequestConfig {

    /**
     * The key goes straight into KeyParamBuilder's field; builder() must keep returning that type
     * or this cast fails.
     */
    public static RequestConfig create(int limit, int interval, String urlKey) {
        RequestConfigBuilder builder = builder();
        builder.setLimit(limit);
        builder.setInterval(interval);
        ((KeyParam.KeyParamBuilder) builder).key = urlKey;
        return builder.build();
    }

    /**
     * Minimum defaults to Integer.MIN_VALUE unless a caller sets it.
     */
    public static RequestConfigBuilder builder() {
        KeyParam.KeyParamBuilder builder = new KeyParam.KeyParamBuilder();
        builder.setMinimum(Integer.MIN_VALUE);
        return builder;
    }

    public abstract static class RequestConfigBuilder {

        public abstract RequestConfigBuilder setInterval(int interval);

        public abstract RequestConfigBuilder setMinimum(int value);

        public abstract RequestConfigBuilder setLimit(int limit);

        public abstract RequestConfigBuilder setKey(String key);

        public abstract RequestConfig build();
    }
}
