/*
 * Loader that, for the badge in badgeId, runs the status provider's check, submits badgeId with
 * false to the model updater when the check returns true, and emits a GeofenceEvent of type EXIT
 * for that badge id.
 */
package app.usher;

public class BadgeExitController extends BaseLoader<GeofenceEvent> {
  public CombinedStatusProvider sessionManager;
  public ModelUpdater controller;
  public int badgeId;

  public BadgeExitController(TaskExecutor fToast, SchedulerHolder eventNotifier,
                             ModelUpdater controller,
                             CombinedStatusProvider sessionManager) {
    super(fToast, eventNotifier);
    this.controller = controller;
    this.sessionManager = sessionManager;
  }

  // Runs the status check for the badge and maps its result to an EXIT event.
  @Override
  public io.reactivex.Single<GeofenceEvent> createObservable() {
    // badgeId must be set before this is called, because it is copied into the shared provider's
    // expectedStatus before the provider's observable is built.
    sessionManager.expectedStatus = badgeId;
    return sessionManager.createObservable().doOnSuccess(this::onUnlockResult)
        .map(aBoolean -> {
          // The EXIT event is built whatever boolean the check produced; only the side effect in
          // onUnlockResult depends on it.
          BeaconModel.BeaconModelBuilder builder = (BeaconModel.BeaconModelBuilder) GeofenceEvent.defaultBuilder();
          builder.beaconEntity = null;
          builder.setBeaconId(badgeId);
          builder.setEvent(GeofenceEvent.GeofenceTransition.EXIT);
          return builder.build();
        });
  }

  /**
   * A false result does nothing.
   */
  public final void onUnlockResult(boolean result) {
    if (result) {
      controller.submitUpdate(badgeId, false);
    }
  }

}
