package app.usher;

/**
 * A server entry: the address of the server it belongs to.
 */
public abstract class ServerEntry {
    public String serverUrl;

    public String getServerUrl() {
        return serverUrl;
    }
}
