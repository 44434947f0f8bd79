/*
 * On each get(), returns the factory that ServiceModule.createHttpClient produces, refusing null.
 */
package app.usher;

public final class ProviderImpl implements dagger.internal.Factory {
    public final ServiceModule provider;

    public ProviderImpl(ServiceModule provider) {

        this.provider = provider;
    }

    @Override
    public Object get() {
        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory factory = provider.createHttpClient();
        // A null result throws NullPointerException with this message instead of being injected.
        dagger.internal.Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }
}
