/*
 * Removes one server and reports whether any sessions remain. serverUrl must be set before the
 * loader runs, because removeServer passes it to saveCredential. andThen subscribes the Single
 * only after the Completable completes, so tokens are counted after the removal. true means at
 * least one session remains.
 */
package app.usher;

import java.util.List;

public class ServerRemovalPresenter extends RetryableObservable<Boolean> {

    public final CredentialSaveTask serverRegistry;
    public final DataSource sessionRepository;
    public String serverUrl;

    public ServerRemovalPresenter(TaskExecutor threadExecutor, ConfigMarker5 postExecutionThread, CredentialSaveTask serverRegistry, DataSource sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.serverRegistry = serverRegistry;
        this.sessionRepository = sessionRepository;
    }

    @Override
    public io.reactivex.Single<Boolean> createObservable() {
        return io.reactivex.Completable.fromAction(this::removeServer)
                .andThen(io.reactivex.Single.fromCallable(this::hasSessions));
    }

    public final boolean hasSessions() {
        List<Selection> sessions = ((SessionDataSource) sessionRepository).loadTokens();
        return sessions.size() > 0;
    }

    public final void removeServer() {
        serverRegistry.saveCredential(serverUrl);
    }
}
