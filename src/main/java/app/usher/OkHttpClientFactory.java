/*
 * Produces an OkHttpClient builder for dagger. It takes a builder from its provider, lets the
 * ClientConfigurer apply the SSL socket factory and trust-manager builder to it, and returns that
 * same builder.
 */
package app.usher;

import com.commonsware.cwac.netsecurity.TrustManagerBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class OkHttpClientFactory implements Factory<okhttp3.OkHttpClient.Builder> {

    public final ClientConfigurer moduleProvider;

    public final Provider<okhttp3.OkHttpClient.Builder> builderProvider;

    public final Provider<SSLSocketFactory> socketFactoryProvider;

    public final Provider<TrustManagerBuilder> trustManagerProvider;

    public OkHttpClientFactory(
            ClientConfigurer moduleProvider,
            Provider<okhttp3.OkHttpClient.Builder> builderProvider,
            Provider<SSLSocketFactory> socketFactoryProvider,
            Provider<TrustManagerBuilder> trustManagerProvider) {
        this.moduleProvider = moduleProvider;
        this.builderProvider = builderProvider;
        this.socketFactoryProvider = socketFactoryProvider;
        this.trustManagerProvider = trustManagerProvider;
    }

    @Override
    public okhttp3.OkHttpClient.Builder get() {
        ClientConfigurer module = moduleProvider;
        // The builder is configured in place, so get returns the object the provider supplied; all
        // three providers are asked again on every get.
        okhttp3.OkHttpClient.Builder builder = builderProvider.get();
        module.applySslSocketFactoryFirst(builder, socketFactoryProvider.get(), trustManagerProvider.get());
        // Rejects a null builder with a NullPointerException, as dagger requires for a
        // non-nullable provides method.
        dagger.internal.Preconditions.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
        return builder;
    }
}
