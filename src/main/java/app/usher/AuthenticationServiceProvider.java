package app.usher;

import javax.inject.Provider;

/**
 * The redirect response parser as the org login use case calls it: apiProvider is keyProvider,
 * the API the login request goes through.
 */
public class AuthenticationServiceProvider extends RedirectResponseParser {
    public final Provider<BadgeApi> apiProvider;

    public AuthenticationServiceProvider(Provider<BadgeApi> keyCache, Marker4 urlParser) {
        super(keyCache, urlParser);
        this.apiProvider = keyCache;
    }
}
