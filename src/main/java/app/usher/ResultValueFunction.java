/*
 * Stateless RxJava function, used through INSTANCE, that casts its input to DeviceBadgeItem and
 * returns its deviceEntity.
 */
package app.usher;

public final class ResultValueFunction implements io.reactivex.functions.Function {
    public static final ResultValueFunction INSTANCE = new ResultValueFunction();

    private ResultValueFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceBadgeItem) obj).deviceEntity;
    }
}
