/*
 * Revokes access for one organisation. It fetches that organisation's access token and then calls
 * the revoke API, with both steps blocking inside a deferred Completable.
 */
package app.usher;

import io.reactivex.Completable;

public class RevokeAccessTask extends CompletableUseCase {
    public ItemNameTask tokenSource;
    public AccessApiClient apiClient;
    public int orgId;

    public RevokeAccessTask(TaskExecutor executor, ConfigMarker5 configMarker,
                            ItemNameTask tokenSource,
                            AccessApiClient apiClient) {
        super(executor, configMarker);
        this.tokenSource = tokenSource;
        this.apiClient = apiClient;
    }

    public final void revokeAccess() {
        // setOrgId must be called before subscribing, otherwise orgId is 0. The same id is passed
        // for both id parameters of the API call.
        tokenSource.withSiteId(orgId);
        String accessToken = tokenSource.createObservable().blockingGet();
        apiClient.revokeAccess(accessToken, "revoke", orgId, orgId).blockingAwait();
    }

    public RevokeAccessTask setOrgId(int orgId) {
        this.orgId = orgId;
        return this;
    }

    @Override
    public Completable buildCompletable() {
        return Completable.fromAction(this::revokeAccess);
    }
}
