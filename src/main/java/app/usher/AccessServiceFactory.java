/*
 * Builds a new AccessService on each get() call, passing it the BadgeApi provider itself and a
 * RequestParamsBuilder resolved at that moment.
 */
package app.usher;

public final class AccessServiceFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<BadgeApi> repositoryProvider;
    public final javax.inject.Provider<RequestParamsBuilder> serviceProvider;

    public AccessServiceFactory(javax.inject.Provider<BadgeApi> repositoryProvider,
                     javax.inject.Provider<RequestParamsBuilder> serviceProvider) {

        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        // The BadgeApi provider goes in unresolved, so AccessService decides when to fetch it. The
        // params builder is fetched here, once per call.
        return new AccessService(repositoryProvider,
                serviceProvider.get());
    }

}
