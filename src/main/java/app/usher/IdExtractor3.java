package app.usher;

/**
 * Maps a {@link BadgeSnapshot} to its device badge items.
 */
@SuppressWarnings("ALL")
public final class IdExtractor3 implements io.reactivex.functions.Function {
    public static final IdExtractor3 INSTANCE = new IdExtractor3();
    /**
     * Throws ClassCastException if the input is not a BadgeSnapshot.
     */
    @Override public final Object apply(Object t) {
        return ((BadgeSnapshot) t).deviceBadgeItems;
    }
    private IdExtractor3() {}
}
