package app.usher;

import android.content.Context;

public final class ContextFlagConfigFactory implements g.b.b {
    public final j.a.a<Context> contextProvider;
    public final j.a.a<Boolean> flagProvider;
    public final j.a.a<ConfigSource> configProvider;

    public ContextFlagConfigFactory(j.a.a<Context> contextProvider, j.a.a<Boolean> flagProvider,
            j.a.a<ConfigSource> configProvider) {
        this.contextProvider = contextProvider;
        this.flagProvider = flagProvider;
        this.configProvider = configProvider;
    }

    /**
     * Builds a new CalendarConfig on every call, reading all three providers at that time. A null
     * flag would throw on unboxing.
     */
    @Override
    public Object get() {
        return new CalendarConfig(contextProvider.get(),
                flagProvider.get().booleanValue(),
                configProvider.get());
    }
}
