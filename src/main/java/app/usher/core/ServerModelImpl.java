package app.usher.core;

import app.usher.ServerModel;

/**
 * A server row of the server screen. serverId and displayName are the names the switch callback
 * hands the host: the server name and the badge count.
 */
public class ServerModelImpl extends ServerModel {
    public final String serverId;
    public final int displayName;

    public ServerModelImpl(String serverUrl, String serverName, String serverVersion, int badgeCount,
            boolean reachable, boolean selected, boolean current) {
        super(serverUrl, serverName, serverVersion, badgeCount, reachable, selected, current);
        this.serverId = serverName;
        this.displayName = badgeCount;
    }
}
