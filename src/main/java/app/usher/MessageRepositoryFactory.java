/*
 * Dagger factory that builds a new MessageRepository on each get(). The sync manager, name
 * resolver and URL resolver are fetched from their providers at that moment. The badge API is
 * passed as its Provider, so this factory never creates a BadgeApi itself.
 */
package app.usher;

public final class MessageRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<BadgeApi> badgeApiProvider;

    public final javax.inject.Provider<EntrySyncManager> syncManagerProvider;
    public final javax.inject.Provider<BadgeNameResolver> nameResolverProvider;
    public final javax.inject.Provider<UrlResolver> urlResolverProvider;

    public MessageRepositoryFactory(final javax.inject.Provider<BadgeApi> badgeApiProvider,
                                    final javax.inject.Provider<EntrySyncManager> syncManagerProvider,
                                    final javax.inject.Provider<BadgeNameResolver> nameResolverProvider,
                                    final javax.inject.Provider<UrlResolver> urlResolverProvider) {
        this.badgeApiProvider = badgeApiProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.nameResolverProvider = nameResolverProvider;
        this.urlResolverProvider = urlResolverProvider;
    }

    /**
     * Nothing is cached here, so two get() calls give two separate repositories.
     */
    @Override
    public Object get() {
        // The badge API is handed over as a provider, not as an instance
        return new MessageRepository(
            this.badgeApiProvider, this.syncManagerProvider.get(),
            this.nameResolverProvider.get(), this.urlResolverProvider.get());
    }

}
