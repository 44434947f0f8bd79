package app.usher;

/**
 * Maps a {@link BadgeModel2} to its pending conditions.
 */
@SuppressWarnings("ALL")
public final class BodyExtractor implements io.reactivex.functions.Function {
    public static final BodyExtractor INSTANCE = new BodyExtractor();
    /**
     * Throws ClassCastException if the input is not a BadgeModel2.
     */
    @Override public final Object apply(Object t) {
        return ((BadgeModel2) t).pendingConditions;
    }
    private BodyExtractor() {}
}
