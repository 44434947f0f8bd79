/*
 * Dagger factory that wraps the provider's current LocationSource in a new LocationStream on every
 * get.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory5
    implements Factory
{

    public ServiceFactory5(Provider<LocationSource> provider)
    {
        serviceProvider = provider;
    }

    @Override
    public final Object get()
    {
        return new LocationStream(serviceProvider.get());
    }

    public final Provider<LocationSource> serviceProvider;
}
