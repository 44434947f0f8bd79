package app.usher.core;

/**
 * The user data store entry that holds the local order of the favourite keys.
 */
public interface KeyPreferences {

    /**
     * The name the order is stored under, for the current server.
     */
    String orderKey();

    void put(String name, String value);
}
