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
