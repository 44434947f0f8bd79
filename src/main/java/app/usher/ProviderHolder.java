/*
 * Pairs an unresolved BadgeApi provider with a string key, so the API is obtained only when
 * needed.
 */
package app.usher;

public class ProviderHolder implements ServiceMarker2 {

    public final javax.inject.Provider<BadgeApi> provider;

    public final String key;

    public ProviderHolder(javax.inject.Provider<BadgeApi> provider, String key) {
        this.provider = provider;
        this.key = key;
    }
}
