/*
 * Exposes app.usher.core.ServerModelImpl under this package without adding anything; each
 * constructor argument goes unchanged to the core class.
 */
package app.usher;

/**
 * The builder's name for app.usher.core.ServerModelImpl.
 */
public class ServerModelImpl extends app.usher.core.ServerModelImpl {

    public ServerModelImpl(String serverUrl, String serverName, String serverVersion, int badgeCount,
            boolean reachable, boolean selected, boolean current) {
        super(serverUrl, serverName, serverVersion, badgeCount, reachable, selected, current);
    }
}
