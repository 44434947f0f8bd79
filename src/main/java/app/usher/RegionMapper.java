package app.usher;

/**
 * The beacon's entry and exit report: {@link ModelUpdater}.
 */
public class RegionMapper extends ModelUpdater {
    public RegionMapper(TaskExecutor executor, RetryLoader report) {
        super(executor, report);
    }
}
