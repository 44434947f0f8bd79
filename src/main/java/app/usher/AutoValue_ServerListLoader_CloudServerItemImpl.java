package app.usher;

/**
 * The server list loader's restored server: a {@link CloudServerItem} (serverUrl, selected).
 */
public final class AutoValue_ServerListLoader_CloudServerItemImpl extends CloudServerItem implements ServerItem {

    public AutoValue_ServerListLoader_CloudServerItemImpl(String serverUrl, boolean selected) {
        super(serverUrl, selected);
    }
}
