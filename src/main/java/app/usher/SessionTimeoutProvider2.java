/*
 * Dagger factory whose get returns the Long value 86400 on every call, after a call to the
 * config's getDailyRetentionSeconds.
 */
package app.usher;

import dagger.internal.Factory;

public final class SessionTimeoutProvider2 implements Factory<Long> {
    public final DurationDefaults config;

    public SessionTimeoutProvider2(DurationDefaults paramDurationDefaults) {
        this.config = paramDurationDefaults;
    }

    @Override
    public Long get() {
        config.getDailyRetentionSeconds();
        return Long.valueOf(86400L);
    }
}
