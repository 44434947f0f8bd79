/*
 * Subscribes to the location, session and status Singles plus a deferred read of the
 * upload-permission preference. buildSnapshot zips the four values into a DisplayConfig and also
 * counts the device source's sorted items. If any of them fails, the result is replaced by a
 * default snapshot with zero values, the same item count and the current preference flag.
 */
package app.usher;

/**
 * Combines the location, session and status sources into a settings snapshot.
 */
public class SnapshotUseCase extends RetryableObservable<DisplayConfig> {

  public DeviceUsageLoader locationSource;
  public EnrollmentStateUseCase sessionSource;
  public TaggedMarker settings;
  public ListSizePresenter statusSource;
  public SortedItemLoader deviceSource;

  public SnapshotUseCase(TaskExecutor executor,
                         SchedulerHolder errorHandler,
                         TaggedMarker settings,
                         DeviceUsageLoader locationSource,
                         SortedItemLoader deviceSource,
                         ListSizePresenter statusSource,
                         EnrollmentStateUseCase sessionSource) {
    super(executor, errorHandler);
    this.settings = settings;
    this.locationSource = locationSource;
    this.deviceSource = deviceSource;
    this.statusSource = statusSource;
    this.sessionSource = sessionSource;
  }

  public boolean isFeatureEnabled() {
    return ((AppPreferences) settings).isUploadPermissionRequired();
  }

  @Override
  public io.reactivex.Single<DisplayConfig> createObservable() {
    io.reactivex.Single location = locationSource.createObservable();
    io.reactivex.Single session = sessionSource.createObservable();
    io.reactivex.Single status = statusSource.createObservable();

    // fromCallable defers the preference read to subscription, so a failure there triggers the
    // default snapshot like a failure in any other source.
    io.reactivex.Single permissionRequired = io.reactivex.Single.fromCallable(this::isFeatureEnabled);

    io.reactivex.functions.Function4 zipper = (io.reactivex.functions.Function4<SortOrder, Long, Integer, Boolean, DisplayConfig>) this::buildSnapshot;
    io.reactivex.internal.functions.ObjectHelper.requireNonNull(location, "source1 is null");
    io.reactivex.internal.functions.ObjectHelper.requireNonNull(session, "source2 is null");
    io.reactivex.internal.functions.ObjectHelper.requireNonNull(status, "source3 is null");
    io.reactivex.internal.functions.ObjectHelper.requireNonNull(permissionRequired, "source4 is null");
    // zipArray emits once all four sources succeed, and the argument order must match the
    // Function4 parameter order.
    return io.reactivex.Single.zipArray(io.reactivex.internal.functions.Functions.toFunction(zipper), location, session, status, permissionRequired)
        .onErrorResumeNext(io.reactivex.Single.fromCallable(this::buildDefaultSnapshot));
  }

  public final DisplayConfig buildSnapshot(SortOrder location, long session, int status, boolean featureEnabled) {
    UsherSettingModel.Builder builder = new UsherSettingModel.Builder();
    // These resets to zero and false are overwritten below. Example: status 3 and session
    // 5000000000 give firstValue 3 and secondValue 705032704, as the long is narrowed to int.
    builder.setSecondValue(0);
    builder.setShowGradient(false);
    builder.setFirstValue(0);
    builder.metaDataEntity = location;
    builder.badgeCount = deviceSource.loadSortedItems().size();
    builder.setShowGradient(featureEnabled);
    builder.setFirstValue(status);
    builder.setSecondValue((int) session);
    return builder.build();
  }


  public final DisplayConfig buildDefaultSnapshot() {
    UsherSettingModel.Builder builder = new UsherSettingModel.Builder();
    builder.setSecondValue(0);
    builder.setShowGradient(false);
    builder.setFirstValue(0);
    // The default still queries the device source and preferences, so an error thrown here
    // propagates out of the fallback.
    builder.badgeCount = deviceSource.loadSortedItems().size();
    builder.setShowGradient(isFeatureEnabled());
    builder.setFirstValue(0);
    builder.setSecondValue(0);
    return builder.build();
  }


}
