/*
 * Stateless singleton RxJava function that casts its input to BadgeSnapshot and returns its
 * orgConfig field.
 */
package app.usher;

public final class ValueExtractor3 implements io.reactivex.functions.Function {

    public static final ValueExtractor3 INSTANCE = new ValueExtractor3();

    private ValueExtractor3() {

    }

    @Override
    public final Object apply(Object value) {
        return ((BadgeSnapshot) value).orgConfig;
    }
}
