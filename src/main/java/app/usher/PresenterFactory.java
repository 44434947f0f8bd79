/*
 * Dagger factory that builds a new VersionMetaLoader on each get, from the current OneWayApi and
 * AccountMapper values of its two providers.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory
    implements Factory
{

    public PresenterFactory(Provider<OneWayApi> provider1, Provider<AccountMapper> provider2)
    {
        repoProvider = provider1;
        apiProvider = provider2;
    }

    @Override
    public final Object get()
    {
        return new VersionMetaLoader(repoProvider.get(), apiProvider.get());
    }

    public final Provider<OneWayApi> repoProvider;
    public final Provider<AccountMapper> apiProvider;
}
