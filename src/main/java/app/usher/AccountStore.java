package app.usher;

/**
 * The saved server sessions as the passcode reset takes them: ServerTokenRepository, whose
 * tokens it walks.
 */
public interface AccountStore extends SessionDataSource {
}
