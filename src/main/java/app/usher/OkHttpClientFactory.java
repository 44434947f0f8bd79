package app.usher;

import com.commonsware.cwac.netsecurity.TrustManagerBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class OkHttpClientFactory implements Factory<o.z.a> {

    public final ClientConfigurer moduleProvider;

    public final Provider<o.z.a> builderProvider;

    public final Provider<SSLSocketFactory> socketFactoryProvider;

    public final Provider<TrustManagerBuilder> trustManagerProvider;

    public OkHttpClientFactory(
            ClientConfigurer moduleProvider,
            Provider<o.z.a> builderProvider,
            Provider<SSLSocketFactory> socketFactoryProvider,
            Provider<TrustManagerBuilder> trustManagerProvider) {
        this.moduleProvider = moduleProvider;
        this.builderProvider = builderProvider;
        this.socketFactoryProvider = socketFactoryProvider;
        this.trustManagerProvider = trustManagerProvider;
    }

    /**
     * Takes a builder from builderProvider and has the module apply the socket factory and trust
     * manager to it; the same builder object is returned, not a copy.
     */
    @Override
    public o.z.a get() {
        ClientConfigurer module = moduleProvider;
        o.z.a builder = builderProvider.get();
        module.applySslSocketFactoryFirst(builder, socketFactoryProvider.get(), trustManagerProvider.get());
        f.h.b.a.d.e0.a(builder, "Cannot return null from a non-@Nullable @Provides method");
        return builder;
    }
}
