package app.usher;

/**
 * A confirmed beacon's access request: {@link KeyUsageUseCase}, for the beacon id the service sets
 * as routeId.
 */
public class SendBeaconEventUseCase extends KeyUsageUseCase {
    public int routeId;

    public SendBeaconEventUseCase(ThreadExecutor executor, PostExecutionThread thread, BeaconEventRepository api,
            BeaconEventMapper checker, ItemSelectionTask badges) {
        super(executor, (SchedulerHolder) thread, api, checker, badges);
    }

    @Override
    public io.reactivex.Single<Boolean> createObservable() {
        userId = routeId;
        return super.createObservable();
    }
}
