/*
 * Dagger factory that builds a new WidgetOrderRepository on each get call, resolving all five
 * providers at that moment.
 */
package app.usher;

public final class WidgetOrderRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AppMarker> sourceSetProvider;
    public final javax.inject.Provider<AccessScanContext> legacySourcesProvider;
    public final javax.inject.Provider<UserDataStore> prefsProvider;
    public final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    public final javax.inject.Provider<ScreenDependencies> userProviderSource;

    public WidgetOrderRepositoryFactory(javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<UserDataStore> prefsProvider, javax.inject.Provider<AppMarker> sourceSetProvider, javax.inject.Provider<ScreenDependencies> userProviderSource, javax.inject.Provider<AccessScanContext> legacySourcesProvider) {
        this.gsonProvider = gsonProvider;
        this.prefsProvider = prefsProvider;
        this.sourceSetProvider = sourceSetProvider;
        this.userProviderSource = userProviderSource;
        this.legacySourcesProvider = legacySourcesProvider;
    }

    @Override
    public Object get() {
        // The arguments go in the order Gson, UserDataStore, AppMarker, ScreenDependencies,
        // AccessScanContext. That matches the constructor called here but not the field
        // declaration order, so keep them aligned if either one changes.
        return new WidgetOrderRepository(this.gsonProvider.get(), this.prefsProvider.get(), this.sourceSetProvider.get(), this.userProviderSource.get(), this.legacySourcesProvider.get());
    }
}
