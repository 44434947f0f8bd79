/*
 * Dagger factory that supplies RxSharedPreferences by passing the injected Context to the module's
 * getEncryptedPrefs on each get call.
 */
package app.usher;

import android.content.Context;

public final class PrefsProviderFactory implements dagger.internal.Factory {
    public final PrefsProvider module;
    public final javax.inject.Provider<Context> contextProvider;

    public PrefsProviderFactory(PrefsProvider module2, javax.inject.Provider<Context> contextProvider2) {
        this.module = module2;
        this.contextProvider = contextProvider2;
    }

    @Override
    public Object get() {
        com.f2prateek.rx.preferences2.RxSharedPreferences prefs = module.getEncryptedPrefs(this.contextProvider.get());
        // A null from the module fails here with a NullPointerException rather than being
        // injected.
        dagger.internal.Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable @Provides method");
        return prefs;
    }
}
