package app.usher;

/**
 * A server of the restored server list as the server list loader hands it out: its URL and whether
 * it is the one to select.
 */
public interface ServerItem {
}
