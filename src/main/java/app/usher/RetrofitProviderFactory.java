/*
 * Dagger factory that builds an OkHttpClient by passing the OkHttpClient.Builder from its provider
 * to OkHttpClientConfigurer.buildClient, once per get call.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class RetrofitProviderFactory implements Factory {
    public final OkHttpClientConfigurer factory;
    public final Provider<OkHttpClient.Builder> clientProvider;

    public RetrofitProviderFactory(OkHttpClientConfigurer factory, Provider<OkHttpClient.Builder> clientProvider) {
        this.factory = factory;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        OkHttpClient client = factory.buildClient(clientProvider.get());
        // A null client from buildClient raises a NullPointerException with this message instead
        // of being returned.
        dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
