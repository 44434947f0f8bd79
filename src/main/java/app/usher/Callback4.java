package app.usher;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface Callback4 {

    /**
     * The log lines its callers write through it; AppLogger gives them to Timber.
     */
    void verbose(String str);

    void logThrowable(Throwable e);

    /**
     * The warning and error lines the profile image task writes.
     */
    void warning(String str);

    void error(String str);
}
