package app.usher;

public final class AccessServiceFactory implements g.b.b {
    public final j.a.a<BadgeApi> repositoryProvider;
    public final j.a.a<RequestParamsBuilder> serviceProvider;

    public AccessServiceFactory(j.a.a<BadgeApi> repositoryProvider,
                     j.a.a<RequestParamsBuilder> serviceProvider) {

        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        // The BadgeApi provider is passed as is, not its value. The params builder is fetched here
        // on each get.
        return new AccessService(repositoryProvider,
                serviceProvider.get());
    }

}
