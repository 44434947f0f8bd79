package app.usher;

/**
 * Maps a stored server selection to its server URL.
 */
public final class ServerUrlMapper implements io.reactivex.functions.Function<Selection, String> {
    public static final ServerUrlMapper INSTANCE = new ServerUrlMapper();

    private ServerUrlMapper() {
    }

    @Override
    public String apply(Selection selection) {
        return ((ServerConfig2) selection).serverUrl;
    }
}
