/*
 * Dagger factory that builds a new AccessScanContext on each get call. It passes in the event
 * store, the records repository and the delegating repository, each fetched from its provider.
 */
package app.usher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessScanContextFactory implements Factory {
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<RecordsRepository> recordsRepositoryProvider;
    public final Provider<DelegatingRepository> delegatingRepositoryProvider;

    public AccessScanContextFactory(Provider<EventStore> eventStoreProvider, Provider<RecordsRepository> recordsRepositoryProvider, Provider<DelegatingRepository> delegatingRepositoryProvider) {
        this.eventStoreProvider = eventStoreProvider;
        this.recordsRepositoryProvider = recordsRepositoryProvider;
        this.delegatingRepositoryProvider = delegatingRepositoryProvider;
    }

    @Override
    public Object get() {
        // Providers are asked in constructor order on every call, and nothing is cached here, so
        // whether dependencies are shared depends only on how the providers were bound.
        return new AccessScanContext(this.eventStoreProvider.get(), this.recordsRepositoryProvider.get(), this.delegatingRepositoryProvider.get());
    }
}
