package app.usher;

/**
 * The single {@link DefaultInstanceHolder} value under the name its mappers use.
 */
public final class CmdAck {
    public static final DefaultInstanceHolder INSTANCE = DefaultInstanceHolder.INSTANCE;

    private CmdAck() {
    }
}
