/*
 * A Dagger factory that, on each get(), passes a builder from providerFactory to the module's
 * buildDefaultClient. A null result is rejected with NullPointerException.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModuleProviderFactory2 implements Factory {
    public final OkHttpClientConfigurer module;
    public final Provider<okhttp3.OkHttpClient.Builder> providerFactory;

    public ModuleProviderFactory2(OkHttpClientConfigurer module, Provider<okhttp3.OkHttpClient.Builder> providerFactory) {
        this.module = module;
        this.providerFactory = providerFactory;
    }

    @Override
    public Object get() {
        // Takes a builder from the provider on each call, so each call builds a separate client.
        okhttp3.OkHttpClient client = module.buildDefaultClient(providerFactory.get());
        dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
