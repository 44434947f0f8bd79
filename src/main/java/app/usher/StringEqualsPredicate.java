/*
 * RxJava predicate that passes only strings equal to the stored expected value; non-string input
 * fails with ClassCastException.
 */
package app.usher;

public final class StringEqualsPredicate implements io.reactivex.functions.Predicate {

    private final String expected;

    public StringEqualsPredicate(String expected) {
        this.expected = expected;
    }

    @Override
    public final boolean test(Object value) {
        return ((String) value).equals(expected);
    }
}
