/*
 * Loader whose single runs a TokenCallable over the session source only on subscription, so the
 * string is read again for each subscriber.
 */
package app.usher;

public class StringSource2 extends BaseLoader<String> {

    public final SessionMarker source;

    public StringSource2(TaskExecutor taskExecutors, MainSchedulerProvider mainScheduler, SessionMarker source) {
        super(taskExecutors, mainScheduler);
        this.source = source;
    }

    @Override public io.reactivex.Single<String> createObservable() {
        return io.reactivex.Single.fromCallable(new TokenCallable(source));
    }
}
