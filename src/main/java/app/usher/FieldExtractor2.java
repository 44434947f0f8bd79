/*
 * Stateless RxJava mapper, shared through INSTANCE, that turns a BeaconEntity into its configType
 * value.
 */
package app.usher;

public final class FieldExtractor2 implements io.reactivex.functions.Function {
    public static final FieldExtractor2 INSTANCE = new FieldExtractor2();

    @Override
    public final Object apply(Object it) {
        return ((BeaconEntity) it).configType;
    }

    private FieldExtractor2() {
    }
}
