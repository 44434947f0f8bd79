package app.usher;

/**
 * The region keys being monitored: {@link StringListLoader}.
 */
public class CheckRestrictionUseCase extends StringListLoader {
    public CheckRestrictionUseCase(TaskExecutor executor, PostExecutionThread thread, RestrictionSet regions) {
        super(executor, (ConfigMarker5) thread, regions);
    }
}
