package app.usher;

/**
 * The beacon ids kept under a region key: {@link SelectedIdsLoader}.
 */
public class UpdateBeaconCacheUseCase extends SelectedIdsLoader {
    public UpdateBeaconCacheUseCase(ThreadExecutor executor, PostExecutionThread thread, TokenStore beaconCache) {
        super(executor, thread, beaconCache);
    }
}
