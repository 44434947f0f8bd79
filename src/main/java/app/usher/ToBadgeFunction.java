package app.usher;

/**
 * Takes the badge out of an outcome (the badgeEntity of a BadgeModel2): the loaders' name for
 * {@link AccessTokenExtractor}.
 */
public final class ToBadgeFunction {
    public static final io.reactivex.functions.Function INSTANCE = AccessTokenExtractor.INSTANCE;

    private ToBadgeFunction() {
    }
}
