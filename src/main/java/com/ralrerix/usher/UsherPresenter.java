/*
 * Presenter that, on load, starts an account sync with an error-only callback and then runs a
 * badge sync loader whose result callback holds this presenter. Destroy runs the base teardown
 * first and then disposes the badge loader.
 */
package com.ralrerix.usher;

import app.usher.AccountSyncTask;
import app.usher.BadgeSyncLoader;
import app.usher.UsherPresenterCallback;
import app.usher.VersionCheckUseCase;

public class UsherPresenter extends BasePresenter {
    public final BadgeSyncLoader store;
    public final AccountSyncTask accountSynchronizer;

    public interface UsherView extends PresenterView {

    }

    /**
     * The version check use case and the account sync task go to the base presenter. The parameter
     * named store is not the store field: that field holds the badge loader passed as router.
     */
    public UsherPresenter(UsherView view, VersionCheckUseCase store, AccountSyncTask accountSyncTask, BadgeSyncLoader router) {
        super(view, store, accountSyncTask);
        this.store = router;

        this.accountSynchronizer = accountSyncTask;
    }

    @Override
    public void onLoad() {
        // The account sync is started before the badge loader.
        accountSynchronizer.execute(new UsherSubscriber());
        store.execute(new UsherPresenterCallback(this));
    }

    public class UsherSubscriber extends ErrorOnlyCallback {
    }

    @Override
    public void destroy() {
        super.destroy();
        store.dispose();
    }
}
