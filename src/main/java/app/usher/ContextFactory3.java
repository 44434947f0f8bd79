package app.usher;

import g.b.Factory;
import j.a.Provider;

public final class ContextFactory3 implements Factory {
    public final GsonProvider module;
    public final Provider<f.h.e.k_2> contextProvider;

    public ContextFactory3(GsonProvider module, Provider<f.h.e.k_2> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Takes a fresh value from contextProvider on every get(). The result passes through e0.a
        // with the non-null message before it is returned.
        r.c0.a.a converterFactory = module.createGsonConverterFactory(contextProvider.get());
        f.h.b.a.d.e0.a(converterFactory, "Cannot return null from a non-@Nullable @Provides method");
        return converterFactory;
    }
}
