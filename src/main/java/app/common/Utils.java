package app.common;

/**
 * Static helpers shared by the app's factories and receivers.
 */
public final class Utils {

    private Utils() {
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        return dagger.internal.Preconditions.checkNotNull(reference, errorMessage);
    }
}
