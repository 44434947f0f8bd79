package app.support;

/**
 * Starts the StringBuilder that the value classes' toString methods append their fields to.
 */
public final class StringOutline {

    private StringOutline() {
    }

    /**
     * Returns a new builder that already holds prefix, e.g. "RecoveryToken{".
     */
    public static StringBuilder builder(String prefix) {
        return new StringBuilder(prefix);
    }
}
