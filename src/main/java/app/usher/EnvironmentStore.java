package app.usher;

/**
 * Holds the environment in use: the current server.
 */
public interface EnvironmentStore {

    Environment current();
}
