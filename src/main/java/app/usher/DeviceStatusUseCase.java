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
    public i.c.r_2<Boolean> buildObservable() {
        // Push, beacon config and token updates are each reduced to Unit so they share one element
        // type. Token updates first pass through TokenKeyFunction. Every trigger runs
        // timerProvider.buildSingle(), and Boolean::booleanValue is the last test, so false
        // results fail it.
        return i.c.r_2.a(((PushCallbackImpl) badgeProvider).subject.f(this::toUnitFromLocation),
                        ((BeaconClientImpl) settingsProvider).updates.f(this::toUnitFromConfig),
                        ((ServerTokenRepository) sessionProvider).tokenUpdates.f(TokenKeyFunction.INSTANCE).f().f(UnitFunction.INSTANCE))
                .c(1L, TimeUnit.SECONDS)
                .a((i.c.h0.h_2<Unit, i.c.u>) unit -> timerProvider.buildSingle().d())
                .a((i.c.h0.j_2<Boolean>) Boolean::booleanValue);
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
}
