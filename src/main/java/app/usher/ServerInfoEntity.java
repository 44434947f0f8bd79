package app.usher;

/**
 * The configured server (org id and server url) as the server url resolver reads it;
 * {@link InternalConfig2} is the one kind.
 */
public abstract class ServerInfoEntity extends SettingsBuilder.Callback implements InternalConfig.ServerInfo {
    public final int orgId;
    public final String serverUrl;

    public ServerInfoEntity(int orgId, String serverUrl) {
        this.orgId = orgId;
        this.serverUrl = serverUrl;
    }
}
