package app.usher;

/**
 * The server entry type under the name its builder callers use; its Builder is ServerConfig2's.
 */
public abstract class SelectionImpl extends ServerConfig2 {

    public SelectionImpl(String serverUrl, String token, boolean selected, ConfigBean session, SortOrder appVersion) {
        super(serverUrl, token, selected, session, appVersion);
    }
}
