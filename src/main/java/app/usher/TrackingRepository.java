package app.usher;

/**
 * The ids of the badges whose organisations have beacons: {@link ItemListProvider}.
 */
public class TrackingRepository extends ItemListProvider {
    public TrackingRepository(TaskExecutor executor, SchedulerHolder thread, DeviceListUseCase3 badges) {
        super(executor, thread, badges);
    }
}
