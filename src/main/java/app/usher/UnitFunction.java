/*
 * Turns any emitted value into the shared Unit, so a stream only signals that something happened.
 */
package app.usher;

/**
 * Maps any value to {@link Unit#INSTANCE}.
 */
public final class UnitFunction implements io.reactivex.functions.Function<Object, Unit> {
    public static final UnitFunction INSTANCE = new UnitFunction();

    private UnitFunction() {
    }

    @Override
    public Unit apply(Object value) {
        // The input is ignored, null included.
        return Unit.INSTANCE;
    }
}
