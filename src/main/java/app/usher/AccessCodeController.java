/*
 * Turns beacon geofence transitions into access events. buildSource takes the data source's event
 * stream and moves it onto the source's scheduler. It resolves each access id to badge ids through
 * the code request, then hands each badge id to the task chosen by its transition. Each task gets
 * its input through a public field set just before its observable is created, so that assignment
 * must stay ahead of the createObservable call.
 */
package app.usher;

public class AccessCodeController extends ErrorHandlingUseCase<GeofenceEvent> {

    public ServiceData dataSource;

    public BadgeExitController onlineTask;

    public EnterEventSource offlineTask;

    public ExpireBadgeUseCase totpTask;

    public SelectedIdsLoader codeRequest;

    public AccessCodeController(Callback4 appExecutors, TaskExecutor schedulers,
                         SchedulerHolder adapter,
                         BadgeExitController accessDeviceOnlineUseCase,
                         ServiceData accessDataSource,
                         EnterEventSource accessDeviceOfflineUseCase,
                         ExpireBadgeUseCase accessDeviceTOTPUseCase,
                         SelectedIdsLoader requestAccessCodeUseCase) {
        super(schedulers, adapter);
        dataSource = accessDataSource;
        onlineTask = accessDeviceOnlineUseCase;
        offlineTask = accessDeviceOfflineUseCase;
        totpTask = accessDeviceTOTPUseCase;
        codeRequest = requestAccessCodeUseCase;
    }

    // Resolves the access id to a badge id, keeping the transition alongside it.
    public final io.reactivex.ObservableSource<Pair2<Integer, GeofenceEvent.GeofenceTransition>> requestCode(
            Pair2<String, GeofenceEvent.GeofenceTransition> pair) {
        // The access id reaches the request through its key field rather than an argument, so it
        // must be assigned before createObservable.
        codeRequest.key = pair.first;
        // Each element of the resolved result is emitted on its own and paired with the original
        // transition, so one access id can yield several badge events or none.
        return codeRequest.createObservable().flattenAsObservable(ListCaster6.INSTANCE).map(
            (value) -> new Pair2<>(value, pair.second) );
    }

    public final io.reactivex.ObservableSource<GeofenceEvent> dispatchEvent(
            Pair2<Integer, GeofenceEvent.GeofenceTransition> pair) {
        final int badgeId = pair.first;
        io.reactivex.Single<GeofenceEvent> task;
        switch (pair.second) {
            case ENTER: {
                offlineTask.sessionId = badgeId;
                task = offlineTask.createObservable();
                break;
            }
            case EXIT:
                onlineTask.badgeId = badgeId;
                task = onlineTask.createObservable();
                break;
            case EXPIRED:
                totpTask.badgeId = badgeId;
                task = totpTask.createObservable();
                break;
            default:
                // Thrown inside flatMap, this ends the whole event stream with an error instead of
                // dropping one event.
                throw new RuntimeException("Invalid event type");
        }
        return task.toObservable();
    }

    @Override
    public io.reactivex.Observable<GeofenceEvent> buildSource() {
        // The cast throws ClassCastException unless the data source is a BeaconMonitor.
        BeaconMonitor source = (BeaconMonitor) this.dataSource;
        return source.beaconEvents
                .observeOn(io.reactivex.schedulers.Schedulers.from(source.scheduler))
                .flatMap(this::requestCode)
                .flatMap(this::dispatchEvent);
    }
}
