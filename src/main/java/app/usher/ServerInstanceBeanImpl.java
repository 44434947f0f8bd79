package app.usher;

/**
 * A server the server list loader puts into this installation's entry; written like any other
 * server instance link, as {"url": ...}.
 */
public final class ServerInstanceBeanImpl extends BaseWebLink {

    public ServerInstanceBeanImpl(String url) {
        super(url);
    }
}
