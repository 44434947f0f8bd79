package app.usher;

/**
 * The beacon ids of a region key, from the beacon cache: {@link SelectedIdsLoader}.
 */
public class UpdateBeaconStateUseCase extends SelectedIdsLoader {
    public UpdateBeaconStateUseCase(TaskExecutor executor, PostExecutionThread thread, BeaconStateTracker cache) {
        super(executor, thread, cache);
    }
}
