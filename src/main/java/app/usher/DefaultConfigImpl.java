package app.usher;

/**
 * The four privacy flags of the server's settings, under the name the query interceptor reads
 * them through.
 */
public abstract class DefaultConfigImpl extends PrivacyConfig {

    public DefaultConfigImpl(boolean appendRegion, boolean appendTime, boolean allowDiscoveryIdBroadcast,
            boolean appendLocation) {
        super(appendRegion, appendTime, allowDiscoveryIdBroadcast, appendLocation);
    }
}
