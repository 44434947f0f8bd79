/*
 * Resolves the user's device record, reduces it to an integer through two extractors, and asks the
 * flag store whether the feature is enabled for that id.
 */
package app.usher;

public class FeatureEnabledTask extends BaseLoader<Boolean> {
  public BadgeSource flagStore;
  public DeviceRecordResolver configRepository;
  /**
   * The constructor leaves user null, so it must be assigned before the Single is subscribed; both
   * loadConfig and isFeatureEnabled read it.
   */
  public BadgeItem user;

  public FeatureEnabledTask(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread, DeviceRecordResolver configRepository, BadgeSource flagStore) {
    super(threadExecutor, postExecutionThread);

    this.flagStore = flagStore;
    this.configRepository = configRepository;
  }

  @Override
  public io.reactivex.Single<Boolean> createObservable() {
    return io.reactivex.Single.fromCallable(this::loadConfig)
        .map(AccessTokenExtractor.INSTANCE)
        .map(ValueExtractor5.INSTANCE)
        .flatMap((io.reactivex.functions.Function<Integer, io.reactivex.SingleSource<? extends Boolean>>) this::isFeatureEnabled
        );
  }

  public final io.reactivex.SingleSource<Boolean> isFeatureEnabled(int launchInstanceId) {
    // flagStore must be a DesktopApprovalRepository and user a BadgeMessage, since both are cast
    // here.
    return ((DesktopApprovalRepository) this.flagStore).pairComputer(launchInstanceId, ((BadgeMessage)this.user).attributes);
  }

  public final DeviceRecord loadConfig() {
    return this.configRepository.resolve(this.user);
  }
}
