/*
 * Dagger factory that builds a new BeaconCache on each get() from the session source, the settings
 * and a timeout in milliseconds. The Long is unboxed, so a null timeout throws
 * NullPointerException. The result passes a Dagger non-null check.
 */
package app.usher;

public final class TimedSessionProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<DataSource> sessionSource;
    public final javax.inject.Provider<Settings2> configSource;
    public final javax.inject.Provider<Long> timeoutMs;

    public TimedSessionProvider(javax.inject.Provider<DataSource> sessionSource, javax.inject.Provider<Settings2> configSource, javax.inject.Provider<Long> timeoutMs) {
        this.sessionSource = sessionSource;
        this.configSource = configSource;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public Object get() {
        BeaconCache val = new BeaconCache(sessionSource.get(),
                configSource.get(), timeoutMs.get().longValue());
        dagger.internal.Preconditions.checkNotNull(val, "Cannot return null from a non-@Nullable @Provides method");
        return val;
    }
}
