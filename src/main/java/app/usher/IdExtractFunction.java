/*
 * Reads orgId from a UsherCodeConfig; any other input makes the cast throw ClassCastException.
 */
package app.usher;

public final class IdExtractFunction implements io.reactivex.functions.Function {
    public static final IdExtractFunction INSTANCE = new IdExtractFunction();

    @Override
    public final Object apply(Object value) {
        return ((UsherCodeConfig) value).orgId;
    }

    private IdExtractFunction() {
    }
}
