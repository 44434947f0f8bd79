/*
 * RxJava function returning a MetaDataEntity's requireLogBeaconExitEvent; any other input throws
 * ClassCastException.
 */
package app.usher;

public final class ValueExtractor6 implements io.reactivex.functions.Function {
    public static final ValueExtractor6 INSTANCE = new ValueExtractor6();

    private ValueExtractor6() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((MetaDataEntity) obj).requireLogBeaconExitEvent;
    }
}
