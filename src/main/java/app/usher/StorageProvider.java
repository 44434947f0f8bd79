package app.usher;

import android.content.Context;

public final class StorageProvider implements g.b.b {
    public final j.a.a<Context> contextProvider;
    public final j.a.a<f.h.e.k_2> gsonProvider;

    public StorageProvider(j.a.a<Context> contextProvider, j.a.a<f.h.e.k_2> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        // A new CountryRepository is created on every call; nothing is cached here.
        return new CountryRepository(this.contextProvider.get(),
                this.gsonProvider.get());
    }
}
