/*
 * Wraps the beacon cache from its provider in a new DelegatingPageSource on every get call.
 */
package app.usher;

public final class LogProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<BeaconCache> source;

    @Override
    public Object get() {
        return new DelegatingPageSource(source.get());
    }

    public LogProviderFactory(javax.inject.Provider<BeaconCache> source) {
        this.source = source;
    }
}
