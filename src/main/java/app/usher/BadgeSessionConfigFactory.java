package app.usher;

public final class BadgeSessionConfigFactory implements g.b.b {
    public final j.a.a<r.y.b> firstProvider;
    public final j.a.a<o.z.a> secondProvider;

    public BadgeSessionConfigFactory(j.a.a<r.y.b> authSessionOnReconnectProvider, j.a.a<o.z.a> authSessonOnRetryProvider) {
        this.firstProvider = authSessionOnReconnectProvider;
        this.secondProvider = authSessonOnRetryProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new config from the current values of both providers.
        return new BadgeSessionConfig(firstProvider.get(), secondProvider.get());
    }
}
