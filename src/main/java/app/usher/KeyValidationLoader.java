/*
 * Emits whether any keys are available. The GPS status stream, with repeats dropped, switches
 * between two cases. When it is on, changes to badges, devices or the server URL each start a
 * check one second later, provided locationEnabled is true at that moment. When it is off, a
 * single false is emitted. Errors from a check are logged and turned into false, and repeated
 * equal results are dropped before they reach subscribers.
 */
package app.usher;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class KeyValidationLoader extends ErrorHandlingUseCase<Boolean> {

    public final ErrorReporter errorHandler;
    public final Marker2 settingsStore;
    public final DataSource keyPolicy;

    public final PushCallback keyRepository;
    public final Callback keyRepositoryCallback;
    public final ItemsViewModel syncScheduler;

    public KeyValidationLoader(TaskExecutor taskExecutor, SchedulerHolder postExecutionThread, ErrorReporter errorHandler, Marker2 settingsStore, DataSource keyPolicy, PushCallback keyRepository, Callback keyRepositoryCallback, ItemsViewModel syncScheduler) {
        super(taskExecutor, postExecutionThread);
        this.errorHandler = errorHandler;
        this.settingsStore = settingsStore;
        this.keyPolicy = keyPolicy;

        this.keyRepository = keyRepository;
        this.keyRepositoryCallback = keyRepositoryCallback;
        this.syncScheduler = syncScheduler;
    }

    @Override
    public io.reactivex.Observable<Boolean> buildSource() {
        // switchMap drops the running change streams each time the GPS status flips, so checks
        // started under the old status stop emitting.
        return ((LocationStateMonitor) this.settingsStore)
                .observeGpsStatus()
                .distinctUntilChanged()
                .switchMap(this::validateKeys)
                .distinctUntilChanged();
    }

    // re-checks the keys whenever badges, devices or the server change
    public final io.reactivex.ObservableSource<Boolean> validateKeys(Boolean enabled) {
        // The server stream fires only when the mapped URL actually changes. flatMap lets checks
        // overlap, and each check emits its own result.
        return enabled.booleanValue() ? io.reactivex.Observable.merge(
                ((LocationStream) keyRepository).subject.map(this::mapBadgeChange),
                ((BadgeListCache) keyRepositoryCallback).updates.map(this::mapDeviceChange),
                ((ServerTokenRepository) keyPolicy).tokenSubject.map(ServerUrlFunction.INSTANCE)
                        .distinctUntilChanged()
                        .map(serverUrl -> Signal.INSTANCE)
        )
                .filter((io.reactivex.functions.Predicate<Signal>) event -> ((LocationStateMonitor) settingsStore).locationEnabled)
                .delay(1L, TimeUnit.SECONDS)
                .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<Signal, io.reactivex.ObservableSource>) event -> syncScheduler.createObservable()
                        .map(this::hasKeys)
                        .doOnError((io.reactivex.functions.Consumer<Throwable>) this::handleError)
                        .onErrorReturnItem(Boolean.valueOf(false))
                        .toObservable()
                )) : io.reactivex.Observable.just(Boolean.valueOf(false));
    }

    public Signal mapBadgeChange(EnrollmentState state) {
        return Signal.INSTANCE;
    }

    public Signal mapDeviceChange(Pair2 pair) {
        return Signal.INSTANCE;
    }

    /**
     * Any non-empty list counts as having keys; an empty list gives false.
     */
    public final boolean hasKeys(List<Outcome> items) {
        return items.size() > 0;
    }

    public final void handleError(Throwable th) {
        ((AppLogger) this.errorHandler).logError(th);
    }
}
