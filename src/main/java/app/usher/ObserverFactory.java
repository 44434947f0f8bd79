/*
 * Dagger factory that, on each get, takes a BeaconMonitor from its provider, passes it to the
 * module's provideModel, then checks it for null and returns that same instance. A null from the
 * provider reaches provideModel before the check throws NullPointerException.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObserverFactory implements Factory<BeaconMonitor> {
    public final PresenterModule module;

    public final Provider<BeaconMonitor> observerProvider;

    public ObserverFactory(PresenterModule paramPresenterModule, Provider<BeaconMonitor> paramProvider) {
        this.module = paramPresenterModule;
        this.observerProvider = paramProvider;
    }

    @Override
    public BeaconMonitor get() {
        PresenterModule presenterModule = this.module;
        BeaconMonitor beaconMonitor = this.observerProvider.get();
        presenterModule.provideModel(beaconMonitor);
        dagger.internal.Preconditions.checkNotNull(beaconMonitor, "Cannot return null from a non-@Nullable @Provides method");
        return beaconMonitor;
    }
}
