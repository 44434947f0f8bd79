package app.usher;

import android.content.Context;

public final class ContextFactory implements g.b.b {

    public final UsherConfigAccessor module;

    public final j.a.a<Context> contextProvider;

    public ContextFactory(UsherConfigAccessor module, j.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Each call asks the provider for a Context and passes it to isNotDebuggable. Nothing is
     * cached.
     */
    @Override
    public Object get() {
        return module.isNotDebuggable(contextProvider.get());
    }
}
