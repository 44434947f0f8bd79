package app.usher;

/**
 * Hands on the destination chosen before the splash delay once the delay's timer fires.
 */
public final class SplashResultMapper implements io.reactivex.functions.Function<Long, io.reactivex.SingleSource<SplashUseCase.Destination>> {
    public final SplashUseCase.Destination destination;

    public SplashResultMapper(SplashUseCase.Destination destination) {
        this.destination = destination;
    }

    @Override
    public io.reactivex.SingleSource<SplashUseCase.Destination> apply(Long tick) {
        return io.reactivex.Single.just(destination);
    }
}
