/*
 * Stateless RxJava mapper, shared as INSTANCE, that maps a UsherCodeConfig to its
 * fingerprintEnabled value.
 */
package app.usher;

public final class KeyFieldExtractor implements io.reactivex.functions.Function {
    public static final KeyFieldExtractor INSTANCE = new KeyFieldExtractor();

    private KeyFieldExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        // Any other input throws ClassCastException.
        return ((UsherCodeConfig) obj).fingerprintEnabled;
    }
}
