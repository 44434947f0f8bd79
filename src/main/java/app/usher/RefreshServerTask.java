/*
 * Updates a stored server record and then reloads synced keys, as one completable. serverId,
 * serverUuid and serverName are not set by the constructor, so the caller assigns them before
 * subscribing. doSync waits for each step to finish before starting the next.
 */
package app.usher;

public class RefreshServerTask extends CompletableUseCase
{
    public ServerStore dataStore;
    /**
     * Used as the record id, in the position lookup and as the retry count given to sessionState.
     */
    public int serverId;
    public String serverUuid;
    public SyncedKeyLoader sessionState;
    /**
     * Supplies the position written into the server record.
     */
    public ApprovalChecker clock;
    public String serverName;

    public RefreshServerTask(final TaskExecutor executor,
                             final PostExecutionThread channel,
                             final ServerStore store,
                             final SyncedKeyLoader sessionState,
                             final ApprovalChecker clock)
    {
        super(executor, channel);
        this.dataStore = store;
        this.sessionState = sessionState;
        this.clock = clock;
    }

    @Override
    public io.reactivex.Completable buildCompletable()
    {
        // fromAction runs doSync on subscription and completes or errors with it.
        return io.reactivex.Completable.fromAction(this::doSync);
    }

    /**
     * Blocks the subscribing thread twice: the server update must finish before the key reload
     * starts.
     */
    public final void doSync()
    {
        // Position found from the server id and name before the update is written.
        final int zone = clock.findPosition(serverId, serverName);
        ((ServerStoreImpl) dataStore).provider.get()
                .updateServer(serverId, serverUuid, zone, 2, serverId)
                .blockingAwait();
        // retryCount is set before createObservable is called, so the reload uses this server id.
        sessionState.retryCount = serverId;
        sessionState.createObservable().ignoreElement().blockingAwait();
    }
}
