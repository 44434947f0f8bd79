/*
 * Dagger factory that builds a new LocationResolver on each get. It passes the BadgeApi provider
 * itself rather than a fetched instance, together with the resolved UserProfileMapper.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionManagerFactory
    implements Factory
{

    public SessionManagerFactory(Provider<BadgeApi> provider1, Provider<UserProfileMapper> provider2)
    {
        configProvider = provider1;
        apiProvider = provider2;
    }

    @Override
    public final Object get()
    {
        return new LocationResolver(configProvider, apiProvider.get());
    }

    public final Provider<BadgeApi> configProvider;
    public final Provider<UserProfileMapper> apiProvider;
}
