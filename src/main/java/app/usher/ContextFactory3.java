/*
 * A Dagger factory that, on each get(), takes a Gson from contextProvider, has GsonProvider build
 * a Retrofit GsonConverterFactory from it, and returns that factory after a null check.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory3 implements Factory {
    public final GsonProvider module;
    public final Provider<com.google.gson.Gson> contextProvider;

    public ContextFactory3(GsonProvider module, Provider<com.google.gson.Gson> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        retrofit2.converter.gson.GsonConverterFactory converterFactory = module.createConverterFactory(contextProvider.get());
        // Throws NullPointerException with this message if the module returned null.
        dagger.internal.Preconditions.checkNotNull(converterFactory, "Cannot return null from a non-@Nullable @Provides method");
        return converterFactory;
    }
}
