package app.usher;

/**
 * Stateless predicate that passes only KeyEntity items whose favorite flag is set. Other types
 * throw ClassCastException.
 */
public final class FlagPredicate implements i.c.h0.j_2 {

    /**
     * The singleton instance.
     */
    public static final FlagPredicate instance = new FlagPredicate();

    private FlagPredicate() {
    }

    @Override
    public final boolean a(Object accessCode) {
        return ((KeyEntity) accessCode).favorite;
    }
}
