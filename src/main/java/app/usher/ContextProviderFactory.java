package app.usher;

import android.content.Context;

public final class ContextProviderFactory implements g.b.b {
    public final j.a.a<Context> contextProvider;

    public ContextProviderFactory(j.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        f.h.a.a.k.e_2 instance = f.h.a.a.k.j_2.a(contextProvider.get());
        f.h.b.a.d.e0.a(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    
}
