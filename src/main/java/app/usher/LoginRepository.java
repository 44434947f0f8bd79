package app.usher;

/**
 * The token response handler (SessionResponseHandler) under the name the org login screen's
 * wiring gives it.
 */
public class LoginRepository extends SessionResponseHandler {

    public LoginRepository(final DataSource sessionStore) {
        super(sessionStore);
    }
}
