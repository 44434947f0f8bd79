package app.usher;

/**
 * One installation's entry of the backed-up server list (uuid, servers, current index).
 */
public interface ServerListItem {
}
