package app.usher;

/**
 * Takes the badge out of an outcome: the badgeEntity of a BadgeModel2.
 */
public final class ToBadgeFunction implements io.reactivex.functions.Function {
    public static final ToBadgeFunction INSTANCE = new ToBadgeFunction();

    private ToBadgeFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // Input must be a BadgeModel2; any other type throws ClassCastException.
        return ((BadgeModel2) obj).badgeEntity;
    }
}
