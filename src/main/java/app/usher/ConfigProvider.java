package app.usher;

public final class ConfigProvider implements g.b.b {
    public final PresenterModule module;

    public ConfigProvider(PresenterModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Asks the module on every call; this provider keeps no instance of its own.
        ConfigData config = module.createViewState();
        f.h.b.a.d.e0.a(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
