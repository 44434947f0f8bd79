/*
 * Stateless RxJava mapper, shared through INSTANCE, that turns a Pair2 into its first element cast
 * to Boolean.
 */
package app.usher;

public final class BooleanValueMapper implements io.reactivex.functions.Function {
    public static final BooleanValueMapper INSTANCE = new BooleanValueMapper();

    private BooleanValueMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return (Boolean) ((Pair2) obj).first;
    }
}
