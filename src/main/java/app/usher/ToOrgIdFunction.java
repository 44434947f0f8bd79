package app.usher;

/**
 * Takes the id out of a badge: the badge id the access request is sent for (its badge_id header)
 * and its stored credential is looked up by.
 */
public final class ToOrgIdFunction implements io.reactivex.functions.Function {
    public static final ToOrgIdFunction INSTANCE = new ToOrgIdFunction();

    private ToOrgIdFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // Input must be a BadgeSnapshot; else ClassCastException.
        return ((BadgeSnapshot) obj).badgeId;
    }
}
