/*
 * Dagger factory that fetches a RepositoryData and passes it, cast to BeaconMonitor, to the
 * module's asSessionRepository. It then returns that same object rather than anything the module
 * produces.
 */
package app.usher;

public final class ServiceProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<RepositoryData> serviceProvider;
    public final AppModule module;

    public ServiceProvider(AppModule module, javax.inject.Provider<RepositoryData> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        RepositoryData data = this.serviceProvider.get();
        module.asSessionRepository((BeaconMonitor) data);
        // The null check runs only after the module call, so a null from the provider has already
        // reached the module by then.
        dagger.internal.Preconditions.checkNotNull(data, "Cannot return null from a non-@Nullable @Provides method");
        return data;
    }
}
