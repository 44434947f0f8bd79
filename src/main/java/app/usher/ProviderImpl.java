package app.usher;

public final class ProviderImpl implements g.b.b {
    public final ServiceModule provider;

    public ProviderImpl(ServiceModule provider) {

        this.provider = provider;
    }

    @Override
    public Object get() {
        // createHttpClient is called anew on each get.
        r.b0.a.h_2 factory = provider.createHttpClient();
        f.h.b.a.d.e0.a(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }
}
