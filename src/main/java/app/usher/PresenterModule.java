/*
 * Supplies the beacon-monitoring presenter and its companions. The state store is a new
 * InMemoryStringSet and the view state a new TokenStore, while the provide methods return their
 * argument typed as the interface requested.
 */
package app.usher;

import android.content.Context;

public class PresenterModule {

  public Callback3 provideStateStore() {
    return new InMemoryStringSet();
  }

  public ConfigMarker3 provideView(TokenStore presenter) {
    return presenter;
  }

  public StatusCallback providePresenter(BeaconMonitor useCase) {
    return useCase;
  }

  /**
   * Returns the same BeaconMonitor object as a model, just as providePresenter returns it as a
   * presenter.
   */
  public ServiceMarker3 provideModel(BeaconMonitor useCase) {
    return useCase;
  }

  public BeaconMonitor createPresenter(boolean serviceStarted,
                                        final int mMeasurementCheckingIntervalMillis,
                                        final TaskExecutor taskExecutor,
                                        final Context mContext,
                                        final String mRegionsIectionAdviceId, LocationConfigProvider locationDataSource,
                                        Callback3 stateStore, Marker2 userCredentials) {

    // The constructor order differs from this method's parameter order: serviceStarted goes third
    // and the interval sixth.
    return new BeaconMonitor(taskExecutor, mContext, serviceStarted, locationDataSource, stateStore,
            mMeasurementCheckingIntervalMillis, mRegionsIectionAdviceId,
            userCredentials);
  }

  public TokenStore createViewState() {
    return new TokenStore();
  }
}
