/*
 * Stateless RxJava predicate, used as one shared instance, that passes only KeyEntity items whose
 * favoriteKey flag is set.
 */
package app.usher;

public final class FlagPredicate implements io.reactivex.functions.Predicate {

    /**
     * The singleton instance.
     */
    public static final FlagPredicate instance = new FlagPredicate();

    private FlagPredicate() {
    }

    @Override
    public final boolean test(Object accessCode) {
        // Any item that is not a KeyEntity throws ClassCastException.
        return ((KeyEntity) accessCode).favoriteKey;
    }
}
