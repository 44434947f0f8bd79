package app.usher;

/**
 * The region keys monitored now: {@link StringListLoader}.
 */
public class SaveBeaconListUseCase extends StringListLoader {
    public SaveBeaconListUseCase(ThreadExecutor executor, PostExecutionThread thread, BeaconListStore regions) {
        super(executor, thread, regions);
    }
}
