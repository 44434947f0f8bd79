/*
 * Binds session types: one BeaconMonitor serves as both ServiceData and Scheduler, and a
 * ConfigData serves as StoreData; the other methods build a new instance on each call.
 */
package app.usher;

import android.content.Context;

public class AppModule {
    /**
     * Returns its argument, so both views share one monitor.
     */
    public ServiceData asSessionView(BeaconMonitor presenter) {
        return presenter;
    }

    public Scheduler asSessionRepository(BeaconMonitor presenter) {
        return presenter;
    }

    public StoreData asPresenter(ConfigData sessionPresenter) {
        return sessionPresenter;
    }

    public ConfigData newPresenter() {
        return new ConfigData();
    }

    public StringSetStore newRepository() {
        return new InMemoryStringSet();
    }

    public BeaconMonitor createSession(boolean verifyUpdate, String pointId, int pointNumber, TaskExecutor taskExecutor, Context context, LocationConfigProvider scanSettings, StringSetStore sessionProvider, BeaconCache cache) {
        // BeaconMonitor receives the arguments in a different order than this method takes them.
        return new BeaconMonitor(taskExecutor, context, verifyUpdate, scanSettings, sessionProvider, pointNumber, pointId, cache);
    }
}
