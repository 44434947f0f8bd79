/*
 * Dagger factory that creates a new ProvisionServiceImpl around the BadgeApi provider on every get
 * call.
 */
package app.usher;

public final class PresenterProvider implements dagger.internal.Factory
{
    public final javax.inject.Provider<BadgeApi> provider;

    public PresenterProvider(javax.inject.Provider<BadgeApi> provider)
    {
        this.provider = provider;
    }

    @Override
    public Object get()
    {
        return new ProvisionServiceImpl(provider);
    }
}
