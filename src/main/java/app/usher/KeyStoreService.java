package app.usher;

/**
 * Revokes a badge's access on the server, as the other-device deletion screen names it.
 */
public class KeyStoreService extends RevokeAccessTask {
    public KeyStoreService(TaskExecutor executor, SchedulerHolder configMarker, ItemNameTask tokenSource, AccessApiClient apiClient) {
        super(executor, configMarker, tokenSource, apiClient);
    }
}
