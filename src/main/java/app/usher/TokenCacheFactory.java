package app.usher;

/**
 * Each get() wraps the EventStore current at that moment in a new DelegatingRepository.
 */
public final class TokenCacheFactory implements g.b.b {
    public final j.a.a<EventStore> source;

    public TokenCacheFactory(j.a.a<EventStore> factoryProvider) {
        this.source = factoryProvider;
    }

    @Override
    public Object get() {
        return new DelegatingRepository(this.source.get());
    }
}
