package app.usher;

/**
 * A server's metadata as the discovery id source reads it from the current token
 * (ServerOptionsValue).
 */
public interface ServerOptions {
}
