/*
 * Dagger factory that builds a new CalendarConfig on every get. It combines a Context, an unboxed
 * boolean flag and a BaseNotification, each taken fresh from its provider.
 */
package app.usher;

import android.content.Context;

public final class ContextFlagConfigFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<Boolean> flagProvider;
    public final javax.inject.Provider<BaseNotification> configProvider;

    public ContextFlagConfigFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Boolean> flagProvider,
            javax.inject.Provider<BaseNotification> configProvider) {
        this.contextProvider = contextProvider;
        this.flagProvider = flagProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        // booleanValue throws a NullPointerException if the flag provider supplies null.
        return new CalendarConfig(contextProvider.get(),
                flagProvider.get().booleanValue(),
                configProvider.get());
    }
}
