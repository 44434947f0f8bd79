package app.usher;

public final class ObservableWrapper implements io.reactivex.functions.Function {
    private final SplashUseCase.Destination value;

    public ObservableWrapper(SplashUseCase.Destination value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object aLong) {
        // The input is ignored; every call yields the same stored destination.
        return io.reactivex.Single.just(this.value);
    }
}
