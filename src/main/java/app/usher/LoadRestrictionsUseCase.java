package app.usher;

/**
 * The region keys of the organisations' beacons: {@link StringListUseCase}.
 */
public class LoadRestrictionsUseCase extends StringListUseCase {
    public LoadRestrictionsUseCase(TaskExecutor executor, PostExecutionThread thread, FavoriteKeysLoader2 beacons) {
        super(executor, (SchedulerHolder) thread, beacons);
    }
}
