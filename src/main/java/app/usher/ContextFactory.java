/*
 * Dagger factory whose get returns the module's isNotDebuggable result for a Context obtained from
 * the injected provider.
 */
package app.usher;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory {

    public final UsherConfigAccessor module;

    public final javax.inject.Provider<Context> contextProvider;

    public ContextFactory(UsherConfigAccessor module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // The provider is queried on every call; nothing is cached.
        return module.isNotDebuggable(contextProvider.get());
    }
}
