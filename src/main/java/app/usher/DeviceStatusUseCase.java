package app.usher;

import java.util.concurrent.TimeUnit;

public class DeviceStatusUseCase extends ErrorHandlingUseCase<Boolean> {
    public final DataSource sessionProvider;
    public final PushCallback badgeProvider;
    public final BeaconClient settingsProvider;
    public final TagSyncUseCase timerProvider;

    public DeviceStatusUseCase(TaskExecutor taskExecutor,
                               SchedulerHolder schedulerHolder,
                               DataSource sessionProvider,
                               PushCallback badgeProvider,
                               BeaconClient settingsProvider,
                               TagSyncUseCase timerProvider) {
        super(taskExecutor, schedulerHolder);

        this.sessionProvider = sessionProvider;
        this.badgeProvider = badgeProvider;
        this.settingsProvider = settingsProvider;
        this.timerProvider = timerProvider;
    }

    @Override
    public io.reactivex.Observable<Boolean> buildSource() {
        // Push, beacon config and token updates are each reduced to Unit so they share one element
        // type. Token updates first pass through TokenKeyFunction. Every trigger runs
        // timerProvider.buildSingle(), and Boolean::booleanValue is the last test, so false
        // results fail it.
        return io.reactivex.Observable.merge(((LocationStream) badgeProvider).subject.map(this::toUnitFromLocation),
                        ((BadgeListCache) settingsProvider).updates.map(this::toUnitFromConfig),
                        ((ServerTokenRepository) sessionProvider).tokenSubject.map(ServerUrlFunction.INSTANCE).distinctUntilChanged().map(UnitFunction.INSTANCE))
                .throttleLast(1L, TimeUnit.SECONDS)
                .flatMap((io.reactivex.functions.Function<Unit, io.reactivex.ObservableSource<Boolean>>) unit -> timerProvider.buildSingle().toObservable())
                .filter((io.reactivex.functions.Predicate<Boolean>) Boolean::booleanValue);
    }

    /**
     * The value is discarded, and only the fact of an update matters.
     */
    public Unit toUnitFromConfig(Pair2 pair) {
        return Unit.INSTANCE;
    }

    public Unit toUnitFromLocation(EnrollmentState state) {
        return Unit.INSTANCE;
    }

    /**
     * The form the location tracking manager builds it by.
     */
    public DeviceStatusUseCase(TaskExecutor taskExecutor, PostExecutionThread thread, DataSource sessionProvider,
            PushCallback badgeProvider, BeaconClient settingsProvider, TagSyncUseCase timerProvider) {
        this(taskExecutor, (SchedulerHolder) thread, sessionProvider, badgeProvider, settingsProvider, timerProvider);
    }
}
