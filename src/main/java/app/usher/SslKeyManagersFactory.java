package app.usher;

import java.security.KeyStore;

import javax.net.ssl.KeyManager;

public final class SslKeyManagersFactory implements g.b.b<KeyManager[]> {
    public final SslHelper module;
    public final j.a.a<KeyStore> keyStoreProvider;
    public final j.a.a<ConfigMarker4> configProvider;
    public final j.a.a<String> passwordProvider;

    @Override
    public Object get() {
        // Key managers are built on every get(). Unlike the sibling factories, there is no null
        // check, so whatever createKeyManagers returns reaches the caller.
        KeyManager[] result = module.createKeyManagers(keyStoreProvider.get(),
                configProvider.get(),
                passwordProvider.get());
        return result;
    }

    public SslKeyManagersFactory(SslHelper module, j.a.a<KeyStore> keyStoreProvider, j.a.a<ConfigMarker4> configProvider, j.a.a<String> passwordProvider) {
        this.module = module;
        this.keyStoreProvider = keyStoreProvider;
        this.configProvider = configProvider;
        this.passwordProvider = passwordProvider;
    }
}
