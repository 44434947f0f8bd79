package app.usher;

/**
 * A stored server entry as the session handling reads it.
 */
public abstract class BaseSelection extends ServerConfigEntity {

    public BaseSelection(String serverUrl, String token, boolean selected, ConfigBean session, SortOrder appVersion) {
        super(serverUrl, token, selected, session, appVersion);
    }
}
