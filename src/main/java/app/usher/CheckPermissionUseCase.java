package app.usher;

/**
 * Whether the badges track location always (a beacon's enter then asks first): {@link KeyListLoader}.
 */
public class CheckPermissionUseCase extends KeyListLoader {
    public CheckPermissionUseCase(ThreadExecutor executor, PostExecutionThread thread, RequestListener clock,
            CheckAccessUseCase badges, AccessEventListener permissions, ConfigStore configStore) {
        super(executor, thread, clock, badges, permissions, configStore);
    }
}
