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
        ((KeyParam.KeyParamBuilder) builder).resourceId = urlKey;
        return builder.build();
    }

    /**
     * Minimum defaults to Integer.MIN_VALUE unless a caller sets it.
     */
    public static Builder builder() {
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

    /**
     * The key request's builder: limit is the key id, interval the badge id, minimum the org id
     * and key the server URL.
     */
    public abstract static class Builder extends RequestConfigBuilder {

        public abstract Builder setOrgId(int orgId);

        public abstract Builder setKeyId(int keyId);

        public abstract Builder setBadgeId(int badgeId);

        public abstract Builder setServerUrl(String serverUrl);

        /**
         * The setters under the names the widget list calls them by. The request keeps no badge
         * name, so that one is not kept.
         */
        public Builder keyId(int keyId) {
            return setKeyId(keyId);
        }

        public Builder badgeId(int badgeId) {
            return setBadgeId(badgeId);
        }

        public Builder badgeName(String badgeName) {
            return this;
        }

        public Builder serverUrl(String serverUrl) {
            return setServerUrl(serverUrl);
        }

        @Override
        public RequestConfigBuilder setInterval(int interval) {
            return setBadgeId(interval);
        }

        @Override
        public RequestConfigBuilder setMinimum(int value) {
            return setOrgId(value);
        }

        @Override
        public RequestConfigBuilder setLimit(int limit) {
            return setKeyId(limit);
        }

        @Override
        public RequestConfigBuilder setKey(String key) {
            return setServerUrl(key);
        }
    }
}
