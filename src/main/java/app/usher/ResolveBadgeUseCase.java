package app.usher;

/**
 * The tracking settings of the active badges: {@link KeyListLoader}.
 */
public class ResolveBadgeUseCase extends KeyListLoader {
    public ResolveBadgeUseCase(TaskExecutor executor, PostExecutionThread thread, RequestListener clock,
            LoadBadgeUseCase badges, AccessEventListener permission, ConfigStore store) {
        super(executor, (ConfigMarker5) thread, clock, badges, permission, store);
    }
}
