/*
 * RxJava function that discards the server URL it gets and always returns
 * DefaultInstanceHolder.INSTANCE; the private constructor keeps INSTANCE the only one.
 */
package app.usher;

public final class UnitMapper2 implements io.reactivex.functions.Function<String, DefaultInstanceHolder> {
    public static final UnitMapper2 INSTANCE = new UnitMapper2();

    @Override
    public DefaultInstanceHolder apply(String serverUrl) {
        return DefaultInstanceHolder.INSTANCE;
    }

    private UnitMapper2() {

    }
}
