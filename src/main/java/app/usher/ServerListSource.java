package app.usher;

/**
 * Reads the cached server list; the server-config loader holds it as its Markable reader.
 */
public interface ServerListSource extends Markable {
}
