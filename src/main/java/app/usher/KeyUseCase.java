package app.usher;

/**
 * The badge sync the main screen's presenter starts on load: the current server's badge list is
 * read again on every change of the server, and every change of the Bluetooth state (the keys
 * open over it) is passed on. Each only tells that something changed. The key repository is held
 * as the main screen hands it on; the sync reads nothing from it.
 */
public class KeyUseCase extends ErrorHandlingUseCase<DefaultInstanceHolder> implements BadgeSyncLoader {
    public final KeyRepository keyRepository;
    public final DeviceRepository deviceRepository;
    public final BadgeUseCase badgeUseCase;

    public KeyUseCase(TaskExecutor taskExecutor, SchedulerHolder postExecutionThread, KeyRepository keyRepository,
            DeviceRepository deviceRepository, BadgeUseCase badgeUseCase) {
        super(taskExecutor, postExecutionThread);
        this.keyRepository = keyRepository;
        this.deviceRepository = deviceRepository;
        this.badgeUseCase = badgeUseCase;
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.reactivex.Observable<DefaultInstanceHolder> buildSource() {
        // The device repository is the LocationStateMonitor.
        io.reactivex.Observable<DefaultInstanceHolder> badges = badgeUseCase.observeBadges()
                .map(ack -> DefaultInstanceHolder.INSTANCE);
        io.reactivex.Observable<DefaultInstanceHolder> bluetooth = ((LocationStateMonitor) deviceRepository).observeBluetooth()
                .map((io.reactivex.functions.Function<Boolean, DefaultInstanceHolder>) BooleanMapper.INSTANCE);
        return io.reactivex.Observable.merge(badges, bluetooth);
    }
}
