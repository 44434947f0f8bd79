package app.usher;

/**
 * Logs a throwable.
 */
public interface ThrowableLogger {
    void logThrowable(Throwable e);
}
