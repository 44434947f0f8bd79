package app.usher;

/**
 * A server of the backed-up server list with its url, under the name the server list loader reads
 * the url through.
 */
public abstract class ServerInstanceBean extends ServerInstanceItem {

    public ServerInstanceBean(String url) {
        super(url);
    }
}
