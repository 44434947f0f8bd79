package app.usher;

/**
 * Logs the errors a loader swallows.
 */
public interface ErrorLogger {
    void logThrowable(Throwable e);
}
