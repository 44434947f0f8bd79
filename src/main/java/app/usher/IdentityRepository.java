package app.usher;

/**
 * The first argument of the key-data screen's use case: the executor it runs on. The component
 * hands it out as a TaskExecutor (identityRepository()); this name is kept for the screen that
 * imports it.
 */
public interface IdentityRepository {
}
