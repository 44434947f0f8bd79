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
                         ErrorHandlerMarker errorHandler,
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
  public i.c.y<DisplayConfig> createObservable() {
    i.c.y location = locationSource.createObservable();
    i.c.y session = sessionSource.createObservable();
    i.c.y status = statusSource.createObservable();

    // The preference is read when the chain runs, not when it is built, so later changes are seen.
    i.c.y permissionRequired = i.c.y.a(this::isFeatureEnabled);

    i.c.h0.g_2 zipper = (i.c.h0.g_2<SortOrder, Long, Integer, Boolean, DisplayConfig>) this::buildSnapshot;
    i.c.i0.b.b.a(location, "source1 is null");
    i.c.i0.b.b.a(session, "source2 is null");
    i.c.i0.b.b.a(status, "source3 is null");
    i.c.i0.b.b.a(permissionRequired, "source4 is null");
    // buildSnapshot runs only once all four sources have each emitted a value;
    // buildDefaultSnapshot is supplied as a separate source after it.
    return i.c.y.a(i.c.i0.b.a.a(zipper), location, session, status, permissionRequired)
        .a(i.c.y.a(this::buildDefaultSnapshot));
  }

  /**
   * The session value is narrowed to int, so a long of 4294967301 (2^32 + 5) becomes 5.
   */
  public final DisplayConfig buildSnapshot(SortOrder location, long session, int status, boolean featureEnabled) {
    UsherSettingModel.Builder builder = new UsherSettingModel.Builder();
    // The zero and false defaults are set first and overwritten below, so the later setter calls
    // decide the result.
    builder.setSecondValue(0);
    builder.setShowGradient(false);
    builder.setFirstValue(0);
    builder.metaDataEntity = location;
    builder.badgeCount = deviceSource.loadSortedItems().size();
    builder.setShowGradient(featureEnabled);
    builder.setFirstValue((int) session);
    builder.setSecondValue(status);
    return builder.build();
  }


  /**
   * Same shape as buildSnapshot but with no location and both values zero; badgeCount and the
   * permission flag are still read live.
   */
  public final DisplayConfig buildDefaultSnapshot() {
    UsherSettingModel.Builder builder = new UsherSettingModel.Builder();
    builder.setSecondValue(0);
    builder.setShowGradient(false);
    builder.setFirstValue(0);
    builder.badgeCount = deviceSource.loadSortedItems().size();
    builder.setShowGradient(isFeatureEnabled());
    builder.setFirstValue(0);
    builder.setSecondValue(0);
    return builder.build();
  }


}
