package app.usher;

public final class TimedSessionProvider implements g.b.b {
    public final j.a.a<DataSource> sessionSource;
    public final j.a.a<Settings2> configSource;
    public final j.a.a<Long> timeoutMs;

    public TimedSessionProvider(j.a.a<DataSource> sessionSource, j.a.a<Settings2> configSource, j.a.a<Long> timeoutMs) {
        this.sessionSource = sessionSource;
        this.configSource = configSource;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public Object get() {
        // A new BeaconCache is built on every get(). The timeout is unboxed, so a null value
        // throws NullPointerException.
        BeaconCache val = new BeaconCache(sessionSource.get(),
                configSource.get(), timeoutMs.get().longValue());
        f.h.b.a.d.e0.a(val, "Cannot return null from a non-@Nullable @Provides method");
        return val;
    }
}
