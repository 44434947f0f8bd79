package app.usher;

public final class PresenterProvider implements g.b.b
{
    public final j.a.a<BadgeApi> provider;

    public PresenterProvider(j.a.a<BadgeApi> provider)
    {
        this.provider = provider;
    }

    /**
     * Every get() returns a new instance wrapping the same BadgeApi provider.
     */
    @Override
    public Object get()
    {
        return new ProvisionServiceImpl(provider);
    }
}
