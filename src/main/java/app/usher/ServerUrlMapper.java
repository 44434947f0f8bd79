package app.usher;

/**
 * Maps a stored server selection to its server URL: the host update's name for
 * {@link ServerUrlFunction}.
 */
public final class ServerUrlMapper {
    @SuppressWarnings("unchecked")
    public static final io.reactivex.functions.Function<Selection, String> INSTANCE =
            (io.reactivex.functions.Function<Selection, String>) ServerUrlFunction.INSTANCE;

    private ServerUrlMapper() {
    }
}
