package app.usher;

public final class LogProviderFactory implements g.b.b {
    public final j.a.a<BeaconCache> source;

    @Override
    public Object get() {
        // Creates a new BeaconCacheLoader from source on every get().
        return new BeaconCacheLoader(source.get());
    }

    public LogProviderFactory(j.a.a<BeaconCache> source) {
        this.source = source;
    }
}
