/*
 * Dagger factory that builds a new ScreenDependencies from the key cache store, the schedule
 * repository and the items repository on each get().
 */
package app.usher;

public final class ModelFactory
    implements dagger.internal.Factory {

    public final javax.inject.Provider<KeyCacheStore> keyCacheStoreProvider;
    public final javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider;
    public final javax.inject.Provider<ItemsRepositoryAdapter> itemsRepositoryProvider;

    public ModelFactory(final javax.inject.Provider<KeyCacheStore> keyCacheStoreProvider,
                        final javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
                        final javax.inject.Provider<ItemsRepositoryAdapter> itemsRepositoryProvider) {
        this.keyCacheStoreProvider = keyCacheStoreProvider;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
        this.itemsRepositoryProvider = itemsRepositoryProvider;
    }

    @Override
    public Object get() {
        // Each provider is resolved on every call, in constructor order. Whether they return
        // shared instances depends on how those providers are scoped.
        return new ScreenDependencies(keyCacheStoreProvider.get(), scheduleRepositoryProvider.get(),
            itemsRepositoryProvider.get());
    }
}
