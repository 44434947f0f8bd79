/*
 * Stateless singleton Rx function that casts its input to String and always returns
 * EmptyResult.INSTANCE; a non-String input fails the cast.
 */
package app.usher;

public final class ConstantMapper implements io.reactivex.functions.Function {
    public static final ConstantMapper instance = new ConstantMapper();

    @Override
    public final Object apply(Object it) {
        String value = (String) it;
        return EmptyResult.INSTANCE;
    }

    private ConstantMapper() {
    }
}
