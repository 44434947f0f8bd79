package app.usher;

/**
 * Keeps the outcomes of activated badges: the key loaders' name for {@link ActiveFilter}.
 */
public final class BadgeCheck {
    public static final io.reactivex.functions.Predicate INSTANCE = ActiveFilter.INSTANCE;

    private BadgeCheck() {
    }
}
