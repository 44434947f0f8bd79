package app.usher;

public final class WidgetOrderRepositoryFactory implements g.b.b {
    public final j.a.a<AppMarker> sourceSetProvider;
    public final j.a.a<AccessScanContext> legacySourcesProvider;
    public final j.a.a<UserDataStore> prefsProvider;
    public final j.a.a<f.h.e.k_2> gsonProvider;

    public final j.a.a<ScreenDependencies> userProviderSource;

    public WidgetOrderRepositoryFactory(j.a.a<f.h.e.k_2> gsonProvider, j.a.a<UserDataStore> prefsProvider, j.a.a<AppMarker> sourceSetProvider, j.a.a<ScreenDependencies> userProviderSource, j.a.a<AccessScanContext> legacySourcesProvider) {
        this.gsonProvider = gsonProvider;
        this.prefsProvider = prefsProvider;
        this.sourceSetProvider = sourceSetProvider;
        this.userProviderSource = userProviderSource;
        this.legacySourcesProvider = legacySourcesProvider;
    }

    @Override
    public Object get() {
        return new WidgetOrderRepository(this.gsonProvider.get(), this.prefsProvider.get(), this.sourceSetProvider.get(), this.userProviderSource.get(), this.legacySourcesProvider.get());
    }
}
