package app.usher;

public final class SessionCoordinatorFactory implements g.b.b {
    public final j.a.a<DataSource> sessionRepositoryProvider;

    public final j.a.a<Tagged> settingsProvider;

    public SessionCoordinatorFactory(
            j.a.a<DataSource> sessionRepositoryProvider, j.a.a<Tagged> settingsProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // Each get() builds a new UrlResolver from the current repository and settings.
        return new UrlResolver(sessionRepositoryProvider.get(), settingsProvider.get());
    }
}
