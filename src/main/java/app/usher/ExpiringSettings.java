/*
 * Settings holder whose builder() hands out a LocationTrackingParam.Builder preset to interval 0,
 * limit 0 and disabled. Any value the caller does not set keeps that default.
 */
package app.usher;

public abstract class ExpiringSettings {

    public abstract static class Builder {
        public abstract ExpiringSettings.Builder setInterval(int interval);

        public abstract ExpiringSettings.Builder setLimit(int limit);

        public abstract ExpiringSettings.Builder setEnabled(boolean enabled);

        public abstract ExpiringSettings build();
    }

    public static ExpiringSettings.Builder builder() {
        LocationTrackingParam.Builder builder = new LocationTrackingParam.Builder();
        builder.setInterval(0);
        builder.setLimit(0);
        builder.setEnabled(false);
        return builder;
    }
}
