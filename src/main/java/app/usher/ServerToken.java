package app.usher;

/**
 * A server entry as the token repository hands it out: the address of the server it belongs to.
 */
public abstract class ServerToken extends ServerEntryData {
}
