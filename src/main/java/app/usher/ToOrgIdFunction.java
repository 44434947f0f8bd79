package app.usher;

/**
 * Takes the org id out of a badge: the orgId of its org UI config.
 */
public final class ToOrgIdFunction implements io.reactivex.functions.Function {
    public static final ToOrgIdFunction INSTANCE = new ToOrgIdFunction();

    private ToOrgIdFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // Input must be a BadgeSnapshot whose orgUi is a UsherCodeConfig; else ClassCastException.
        return ((UsherCodeConfig) ((BadgeSnapshot) obj).orgUi).orgId;
    }
}
