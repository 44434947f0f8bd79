package app.usher;

/**
 * Emits the token of the current server each time the server token repository publishes a new
 * current token. A server without a token emits nothing.
 */
public class NameLoader extends ErrorHandlingUseCase<String> {

    public final AppMarker session;

    public NameLoader(TaskExecutor executor, SchedulerHolder schedulerProvider, AppMarker session) {
        super(executor, schedulerProvider);
        this.session = session;
    }

    @Override
    public io.reactivex.Observable<String> buildSource() {
        return ((ServerTokenRepository) session).tokenSubject
                .filter(this::hasToken)
                .map(KeyIdExtractor.INSTANCE)
                .distinctUntilChanged();
    }

    public final boolean hasToken(Selection selection) {
        return ((ServerConfig2) selection).token != null;
    }
}
