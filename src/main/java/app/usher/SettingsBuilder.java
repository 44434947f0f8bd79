package app.usher;

public abstract class SettingsBuilder {

    /**
     * Setters return the builder for chaining. Which properties build() requires is left to the
     * implementation.
     */
    public abstract static class Builder {
        public abstract Builder setAlias(String alias);

        public abstract Builder setBadgeId(int badgeId);

        public abstract Builder setEnabled(boolean enabled);

        public abstract Builder setActive(boolean active);

        public abstract Builder setKeyName(String keyName);

        public abstract Builder setSelected(boolean selected);

        public abstract Builder setServerUrl(String billingUrl);

        public abstract SettingsBuilder build();

        /**
         * The same seven values under the names ServerModel's builder gives them: serverName is the
         * alias, badgeCount the badge id count, current the enabled flag, reachable the active flag
         * and serverVersion the key name.
         */
        public abstract Builder setServerName(String serverName);

        public abstract Builder setBadgeCount(int badgeCount);

        public abstract Builder setCurrent(boolean current);

        public abstract Builder setReachable(boolean reachable);

        public abstract Builder setServerVersion(String serverVersion);

    }

    /**
     * Returns the ServerModel builder, whose build() is typed as SettingsBuilder.
     */
    public static SettingsBuilder.Builder newBuilder() {
        return new ServerModel.ServerModelBuilder();
    }

    public abstract static class Callback {}

    public abstract static class Listener {}
}
