package app.usher;

/**
 * Each get() builds a new MessageRepository and resolves three of its four providers at that
 * moment.
 */
public final class MessageRepositoryFactory implements g.b.b {
    public final j.a.a<BadgeApi> badgeApiProvider;

    public final j.a.a<EntrySyncManager> syncManagerProvider;
    public final j.a.a<BadgeNameResolver> nameResolverProvider;
    public final j.a.a<UrlResolver> urlResolverProvider;

    public MessageRepositoryFactory(final j.a.a<BadgeApi> badgeApiProvider,
                                    final j.a.a<EntrySyncManager> syncManagerProvider,
                                    final j.a.a<BadgeNameResolver> nameResolverProvider,
                                    final j.a.a<UrlResolver> urlResolverProvider) {
        this.badgeApiProvider = badgeApiProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.nameResolverProvider = nameResolverProvider;
        this.urlResolverProvider = urlResolverProvider;
    }

    @Override
    public Object get() {
        // The badge API is handed over as a provider, not as an instance
        return new MessageRepository(
            this.badgeApiProvider, this.syncManagerProvider.get(),
            this.nameResolverProvider.get(), this.urlResolverProvider.get());
    }

}
