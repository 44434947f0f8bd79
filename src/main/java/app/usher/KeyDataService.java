package app.usher;

/**
 * Checks that a key's server URL is the one the app is signed in to, against the given client and
 * base URL. It is the IdentifierValidator the key-use case takes.
 */
public class KeyDataService extends IdentifierValidator {

    public KeyDataService(ServiceClient client, String baseUrl) {
        super(client, baseUrl);
    }
}
