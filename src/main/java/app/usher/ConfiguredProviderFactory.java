/*
 * Factory whose get() asks the SslHelper module to load a key store from the config and key values
 * it resolves from its two providers.
 */
package app.usher;

public final class ConfiguredProviderFactory implements dagger.internal.Factory {
    public final SslHelper module;

    public final javax.inject.Provider<ConfigMarker4> configProvider;

    public final javax.inject.Provider<String> keyProvider;

    public ConfiguredProviderFactory(SslHelper customHelper, javax.inject.Provider<ConfigMarker4> configProvider, javax.inject.Provider<String> keyProvider) {
        module = customHelper;
        this.configProvider = configProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public Object get() {
        // Both providers are resolved on every get(), config first and then key.
        return module.loadKeyStore(configProvider.get(), keyProvider.get());
    }
}
