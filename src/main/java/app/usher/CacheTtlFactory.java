/*
 * Provides a cache lifetime of 86400 seconds, which is 24 hours. It calls the module's getter but
 * returns the constant.
 */
package app.usher;

import dagger.internal.Factory;

public final class CacheTtlFactory implements Factory {
    public final DurationDefaults module;

    public CacheTtlFactory(DurationDefaults module) {
        this.module = module;
    }

    @Override
    public Object get() {
        this.module.getDailyIntervalSeconds();
        return Long.valueOf(86400);
    }
}
