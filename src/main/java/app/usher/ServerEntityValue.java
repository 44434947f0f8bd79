package app.usher;

/**
 * The server entry value that the session factory methods copy.
 */
public abstract class ServerEntityValue extends AbstractServerEntity {

    public ServerEntityValue(String serverUrl, String token, boolean selected, ConfigBean session, SortOrder appVersion) {
        super(serverUrl, token, selected, session, appVersion);
    }
}
