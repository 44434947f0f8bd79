package app.usher;

import javax.inject.Provider;

/**
 * Provisioning through the badge API, which provider hands out.
 */
public class ServerStoreImpl implements ServerStore {
    public final Provider<BadgeApi> provider;

    public ServerStoreImpl(Provider<BadgeApi> provider) {
        this.provider = provider;
    }
}
