/*
 * Builds the key manager array by passing the provided key store, config and password to the SSL
 * helper module. Each get reads all three providers again and returns the module's array
 * unchanged, with no null check.
 */
package app.usher;

import java.security.KeyStore;

import javax.net.ssl.KeyManager;

public final class SslKeyManagersFactory implements dagger.internal.Factory<KeyManager[]> {
    public final SslHelper module;
    public final javax.inject.Provider<KeyStore> keyStoreProvider;
    public final javax.inject.Provider<ConfigMarker4> configProvider;
    public final javax.inject.Provider<String> passwordProvider;

    @Override
    public KeyManager[] get() {
        KeyManager[] result = module.createKeyManagers(keyStoreProvider.get(),
                configProvider.get(),
                passwordProvider.get());
        return result;
    }

    public SslKeyManagersFactory(SslHelper module, javax.inject.Provider<KeyStore> keyStoreProvider, javax.inject.Provider<ConfigMarker4> configProvider, javax.inject.Provider<String> passwordProvider) {
        this.module = module;
        this.keyStoreProvider = keyStoreProvider;
        this.configProvider = configProvider;
        this.passwordProvider = passwordProvider;
    }
}
