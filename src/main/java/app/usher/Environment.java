package app.usher;

/**
 * The server environment the app talks to: its base URL, against which relative image paths are
 * resolved.
 */
public class Environment {
    public final String baseUrl;

    public Environment(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
