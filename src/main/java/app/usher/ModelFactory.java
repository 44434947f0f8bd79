package app.usher;

/**
 * Each get() resolves all three providers in field order and builds a new ScreenDependencies.
 */
public final class ModelFactory
    implements g.b.b {

    public final j.a.a<KeyCacheStore> keyCacheStoreProvider;
    public final j.a.a<ScheduleRepository> scheduleRepositoryProvider;
    public final j.a.a<ItemsRepositoryAdapter> itemsRepositoryProvider;

    public ModelFactory(final j.a.a<KeyCacheStore> keyCacheStoreProvider,
                        final j.a.a<ScheduleRepository> scheduleRepositoryProvider,
                        final j.a.a<ItemsRepositoryAdapter> itemsRepositoryProvider) {
        this.keyCacheStoreProvider = keyCacheStoreProvider;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
        this.itemsRepositoryProvider = itemsRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ScreenDependencies(keyCacheStoreProvider.get(), scheduleRepositoryProvider.get(),
            itemsRepositoryProvider.get());
    }
}
