package app.usher;

public final class CacheProviderFactory implements g.b.b {
    public final j.a.a<String> valueProvider;

    public CacheProviderFactory(j.a.a<String> valueProvider) {
        this.valueProvider = valueProvider;
    }

    /**
     * Each call builds a new generator from the provider's current value.
     */
    @Override public Object get() {
        return
            new
                HashedKeyGenerator(valueProvider.get());
    }
}
