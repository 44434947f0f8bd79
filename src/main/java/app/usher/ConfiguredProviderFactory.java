package app.usher;

/**
 * Both providers are resolved on every get(), and the result is whatever SslHelper.loadKeyStore
 * returns for them.
 */
public final class ConfiguredProviderFactory implements g.b.b {
    public final SslHelper module;

    public final j.a.a<ConfigSource> configProvider;

    public final j.a.a<String> keyProvider;

    public ConfiguredProviderFactory(SslHelper customHelper, j.a.a<ConfigSource> configProvider, j.a.a<String> keyProvider) {
        module = customHelper;
        this.configProvider = configProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public Object get() {
        return module.loadKeyStore(configProvider.get(), keyProvider.get());
    }
}
