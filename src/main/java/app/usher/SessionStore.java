package app.usher;

/**
 * Keeps the access session of each badge under the key the access session controller gives it.
 */
public interface SessionStore {
    void save(AccessSession session);
}
