package app.usher;

/**
 * The app logger as the push token sync reads it.
 */
public interface DefaultAppLogger {
    void debug(String str);

    void info(String str);

    void logThrowable(Throwable e);
}
