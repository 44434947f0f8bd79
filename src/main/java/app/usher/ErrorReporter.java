package app.usher;

/**
 * Takes the errors a loader does not hand on to its observers.
 */
public interface ErrorReporter {
    void report(Throwable e);
}
