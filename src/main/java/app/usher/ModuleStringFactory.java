package app.usher;

public final class ModuleStringFactory implements dagger.internal.Factory {
    public final ConfigHolder module;
    public final javax.inject.Provider<DeviceInfo> sourceProvider;

    @Override
    public Object get() {
        // module.provideString runs on every get(), and nothing is cached here.
        String result = module.provideString(sourceProvider.get());
        dagger.internal.Preconditions.checkNotNull((Object) result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public ModuleStringFactory(ConfigHolder module, javax.inject.Provider<DeviceInfo> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }
}
