package app.usher;

/**
 * The app logger: messages by level, and throwables with or without a message.
 * {@link AppLogger} implements it.
 */
public interface LogReporter extends DefaultAppLogger, ThrowableLogger, ErrorLogger {
    void verbose(String str);

    void debug(String str);

    void info(String str);

    void warning(String str);

    void error(String str);

    void logThrowable(Throwable e);

    void logThrowableWithMessage(Throwable e, String message);
}
