/*
 * Ignores its argument and returns i.c.y.b applied to the Destination given at construction.
 */
package app.usher;

public final class ObservableWrapper implements i.c.h0.h_2 {
    private final SplashUseCase.Destination value;

    public ObservableWrapper(SplashUseCase.Destination value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object aLong) {
        return i.c.y.b(this.value);
    }
}
