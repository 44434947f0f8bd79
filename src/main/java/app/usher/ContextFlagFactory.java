/*
 * Builds a new AppLogger on each get() from the current Context and the flag value.
 */
package app.usher;

import android.content.Context;

public final class ContextFlagFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<Boolean> flagProvider;

    public ContextFlagFactory(javax.inject.Provider<Context> contextProvider,
                              javax.inject.Provider<Boolean> flagProvider) {
        this.contextProvider = contextProvider;
        this.flagProvider = flagProvider;
    }

    @Override
    public Object get() {
        // The flag is unboxed, so a provider that returns null throws NullPointerException here.
        return new AppLogger(contextProvider.get(),
            flagProvider.get().booleanValue());
    }

}
