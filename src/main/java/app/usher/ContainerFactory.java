package app.usher;

public final class ContainerFactory implements g.b.b {
    public final j.a.a<BadgeApi> sourceProvider;
    public final j.a.a<EventStore> eventStoreProvider;
    public final j.a.a<KeyLayoutBuilder> layoutProvider;

    public ContainerFactory(j.a.a<BadgeApi> sourceProvider,
        j.a.a<EventStore> eventStoreProvider, j.a.a<KeyLayoutBuilder> layoutProvider) {
        this.sourceProvider = sourceProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.layoutProvider = layoutProvider;
    }

    @Override public Object get() {
        // The BadgeApi provider is passed as a provider, so the repository decides when to resolve
        // it. The other two providers are resolved here.
        return new RecordsRepository(
            sourceProvider,
            eventStoreProvider.get(),
            layoutProvider.get());
    }
}
