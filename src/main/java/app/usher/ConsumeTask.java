/*
 * Completable use case that, when subscribed, removes stored entries named after the current
 * token's server URL. The server is read inside run, so it is the one current at execution time,
 * not at construction.
 */
package app.usher;

public class ConsumeTask extends CompletableUseCase {
    public EntityRemover store;
    public DataSource presenterOwner;

    public ConsumeTask(TaskExecutor executor, SchedulerHolder executionThread, DataSource dataSource, EntityRemover store) {
        super(executor, executionThread);
        this.presenterOwner = dataSource;
        this.store = store;
    }

    @Override
    public io.reactivex.Completable buildCompletable() {
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction(this::run);
        return completable;
    }

    public final void run() {
        String currentServerBadgeName = ((ServerConfig2) ((ServerTokenRepository) this.presenterOwner).getCurrentToken()).serverUrl;
        this.store.removeByName(currentServerBadgeName);
    }
}
