/*
 * Dagger factory whose get yields a fixed Long of 2592000 seconds, after calling the module's
 * monthly-retention method.
 */
package app.usher;

public final class ThirtyDayExpiryProvider implements dagger.internal.Factory {
    public final DurationDefaults module;

    public ThirtyDayExpiryProvider(DurationDefaults module) {
        this.module = module;
    }

    @Override
    public Object get() {
        module.getMonthlyRetentionSeconds();
        // 30 days in seconds
        return Long.valueOf(2592000L);
    }
}
