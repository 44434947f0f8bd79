package app.usher;

/**
 * Pairs a BadgeApi provider with a key; the provider is kept unresolved.
 */
public class ProviderHolder implements ServiceMarker2 {

    public final j.a.a<BadgeApi> provider;

    public final String key;

    public ProviderHolder(j.a.a<BadgeApi> provider, String key) {
        this.provider = provider;
        this.key = key;
    }
}
