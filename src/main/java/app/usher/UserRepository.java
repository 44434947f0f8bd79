package app.usher;

/**
 * The thread executor under the name the main screen gives it when it builds its use cases.
 */
public interface UserRepository extends TaskExecutor {
}
