package app.usher;

/**
 * A stored server entry as the server selection reads it: URL, discovery id, selected flag,
 * session and server meta data.
 */
public abstract class AbstractServerEntity extends BaseSelection {

    public AbstractServerEntity(String serverUrl, String token, boolean selected, ConfigBean session, SortOrder appVersion) {
        super(serverUrl, token, selected, session, appVersion);
    }
}
