/*
 * Stateless Rx function, used through INSTANCE, that maps a BadgeSnapshot to its orgUi field.
 */
package app.usher;

public final class FieldExtractor implements io.reactivex.functions.Function {
    public static final FieldExtractor INSTANCE = new FieldExtractor();

    private FieldExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BadgeSnapshot) obj).orgUi;
    }
}
