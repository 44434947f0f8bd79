/*
 * Supplies usher objects: a BeaconMonitor is handed back unchanged as a ServiceData or a
 * Scheduler, a TokenStore as a StoreData, and each new or create call builds a fresh TokenStore,
 * InMemoryStringSet or BeaconMonitor.
 */
package app.usher;

import android.content.Context;

public class AppModule {
    public ServiceData asSessionView(BeaconMonitor presenter) {
        return presenter;
    }

    public Scheduler asSessionRepository(BeaconMonitor presenter) {
        return presenter;
    }

    public StoreData asPresenter(TokenStore sessionPresenter) {
        return sessionPresenter;
    }

    public TokenStore newPresenter() {
        return new TokenStore();
    }

    public Callback3 newRepository() {
        return new InMemoryStringSet();
    }

    public BeaconMonitor createSession(boolean verifyUpdate, String pointId, int pointNumber, TaskExecutor taskExecutor, Context context, LocationConfigProvider scanSettings, Callback3 sessionProvider, Marker2 cache) {
        // The arguments reach the constructor in another order than they arrive, with verifyUpdate
        // third and pointNumber before pointId.
        return new BeaconMonitor(taskExecutor, context, verifyUpdate, scanSettings, sessionProvider, pointNumber, pointId, cache);
    }
}
