package app.usher;

/**
 * The thread executor under the name the server screen's wiring gives it.
 */
public interface ServerDataSource extends TaskExecutor {
}
