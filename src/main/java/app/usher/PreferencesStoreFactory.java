/*
 * Dagger factory that builds a new LocationPreferences on every get, from the Context and
 * SharedPreferences its two providers supply at that moment.
 */
package app.usher;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public PreferencesStoreFactory(Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached: two get calls yield two separate LocationPreferences objects.
        return new LocationPreferences(contextProvider.get(), preferencesProvider.get());
    }
}
