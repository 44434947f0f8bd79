package app.usher;

/**
 * The single {@link DefaultInstanceHolder} value under the name its mappers use.
 */
public final class DefaultInstance {
    public static final DefaultInstanceHolder INSTANCE = DefaultInstanceHolder.INSTANCE;

    private DefaultInstance() {
    }
}
