package app.usher;

/**
 * CredentialSaveTask under the name the server screen's wiring gives it: removes a server's
 * account and token.
 */
public class ServerListRepository extends CredentialSaveTask {

    public ServerListRepository(AppMarker sessionProvider, SettingsBuilder.Listener lockState, EntityRemover accountStore) {
        super(sessionProvider, lockState, accountStore);
    }
}
