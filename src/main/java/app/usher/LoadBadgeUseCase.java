package app.usher;

/**
 * The badges, sorted: {@link ListPageLoader}.
 */
public class LoadBadgeUseCase extends ListPageLoader {
    public LoadBadgeUseCase(TaskExecutor executor, PostExecutionThread thread, PageLoader pages, BadgeCache badges) {
        super(executor, (ConfigMarker5) thread, pages, badges);
    }
}
