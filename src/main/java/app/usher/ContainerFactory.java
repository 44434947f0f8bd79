/*
 * Dagger factory that builds a new RecordsRepository on each get(). The event store and layout
 * builder are resolved at that moment, while the badge API provider itself is handed over for the
 * repository to resolve later.
 */
package app.usher;

public final class ContainerFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<BadgeApi> sourceProvider;
    public final javax.inject.Provider<EventStore> eventStoreProvider;
    public final javax.inject.Provider<KeyLayoutBuilder> layoutProvider;

    public ContainerFactory(javax.inject.Provider<BadgeApi> sourceProvider,
        javax.inject.Provider<EventStore> eventStoreProvider, javax.inject.Provider<KeyLayoutBuilder> layoutProvider) {
        this.sourceProvider = sourceProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.layoutProvider = layoutProvider;
    }

    @Override public Object get() {
        return new RecordsRepository(
            sourceProvider,
            eventStoreProvider.get(),
            layoutProvider.get());
    }
}
