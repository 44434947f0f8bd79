package app.usher;

/**
 * The badges of the current server: {@link ListPageLoader}.
 */
public class CheckAccessUseCase extends ListPageLoader {
    public CheckAccessUseCase(ThreadExecutor executor, PostExecutionThread thread, AccessRepository pages,
            AccessMapper badges) {
        super(executor, thread, pages.source, badges.source);
    }
}
