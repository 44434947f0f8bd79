/*
 * Dagger factory that takes a BeaconMonitor from its provider, passes it through
 * SessionModule.asSessionView and returns that same monitor.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceBinder implements Factory<BeaconMonitor> {
  public final SessionModule presenter;

  public final Provider<BeaconMonitor> beaconMonitorProvider;

  public ServiceBinder(
          SessionModule presenter,
      Provider<BeaconMonitor> beaconMonitorProvider) {
    this.presenter = presenter;
    this.beaconMonitorProvider = beaconMonitorProvider;
  }

  @Override 
  public BeaconMonitor get() {
    SessionModule presenterModule = presenter;
    BeaconMonitor beaconMonitor = beaconMonitorProvider.get();
    // The result of asSessionView is discarded; the monitor from the provider is what get returns.
    presenterModule.asSessionView(beaconMonitor);
    // A null monitor throws NullPointerException with this message instead of being returned.
    dagger.internal.Preconditions.checkNotNull(beaconMonitor, "Cannot return null from a non-@Nullable @Provides method");
    return beaconMonitor;
  }
}
