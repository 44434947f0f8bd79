package app.usher;

/**
 * Maps a stored server token to the URL of its server.
 */
public final class ToTokenTransformer implements io.reactivex.functions.Function<Selection, String> {
    public static final ToTokenTransformer INSTANCE = new ToTokenTransformer();

    @Override
    public String apply(Selection token) {
        return token.serverUrl;
    }
}
