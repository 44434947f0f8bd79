package app.usher;

import android.content.Context;

public final class PrefsProviderFactory implements g.b.b {
    public final PrefsProvider module;
    public final j.a.a<Context> contextProvider;

    public PrefsProviderFactory(PrefsProvider module2, j.a.a<Context> contextProvider2) {
        this.module = module2;
        this.contextProvider = contextProvider2;
    }

    @Override
    public Object get() {
        // The context is fetched and getEncryptedPrefs is called on every get. Nothing is cached
        // here.
        f.e.a.a.c_2 prefs = module.getEncryptedPrefs(this.contextProvider.get());
        // A null result is caught here, carrying the provider-method message.
        f.h.b.a.d.e0.a(prefs, "Cannot return null from a non-@Nullable @Provides method");
        return prefs;
    }
}
