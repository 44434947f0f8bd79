package app.usher;

import android.content.Context;

public final class ContextFlagFactory implements g.b.b {
    public final j.a.a<Context> contextProvider;
    public final j.a.a<Boolean> flagProvider;

    public ContextFlagFactory(j.a.a<Context> contextProvider,
                              j.a.a<Boolean> flagProvider) {
        this.contextProvider = contextProvider;
        this.flagProvider = flagProvider;
    }

    @Override
    public Object get() {
        // Builds a new AppLogger on each get. The flag is unboxed, so a null Boolean throws
        // NullPointerException.
        return new AppLogger(contextProvider.get(),
            flagProvider.get().booleanValue());
    }

}
