package app.usher;

import g.b.Factory;
import j.a.Provider;

public final class ModuleProviderFactory2 implements Factory {
    public final OkHttpClientConfigurer module;
    public final Provider<o.z.a> providerFactory;

    public ModuleProviderFactory2(OkHttpClientConfigurer module, Provider<o.z.a> providerFactory) {
        this.module = module;
        this.providerFactory = providerFactory;
    }

    @Override
    public Object get() {
        // Takes a fresh builder from providerFactory on every call and passes the built client
        // through e0.a with the non-null message.
        o.z client = module.buildDefaultClient(providerFactory.get());
        f.h.b.a.d.e0.a(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
