/*
 * Dagger factory that creates a new ResponseParser on each get, passing it the BadgeApi provider
 * itself rather than a resolved instance.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenFactory implements Factory {
    public final Provider<BadgeApi> configProvider;

    public TokenFactory(Provider<BadgeApi> badgeApiProvider) {
        this.configProvider = badgeApiProvider;
    }

    @Override
    public Object get() {
        return new ResponseParser(configProvider);
    }
}
