package app.usher;

/**
 * A stored server entry as the location repository reads it before saving it again with a newly
 * loaded version.
 */
public abstract class ServerConfigEntity extends ServerConfig2 {

    public ServerConfigEntity(String serverUrl, String token, boolean selected, ConfigBean session, SortOrder appVersion) {
        super(serverUrl, token, selected, session, appVersion);
    }
}
