package app.usher;

public class FeatureEnabledTask extends BaseLoader<Boolean> {
  public BadgeSource flagStore;
  public DeviceRecordResolver configRepository;
  public BadgeItem user;

  public FeatureEnabledTask(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread, DeviceRecordResolver configRepository, BadgeSource flagStore) {
    super(threadExecutor, postExecutionThread);

    this.flagStore = flagStore;
    this.configRepository = configRepository;
  }

  /**
   * user must be assigned before running: the constructor leaves it null, and both loadConfig and
   * isFeatureEnabled read it.
   */
  @Override
  public i.c.y<Boolean> buildSingle() {
    return i.c.y.a(this::loadConfig)
        .d(AccessTokenExtractor.INSTANCE)
        .d(ValueExtractor5.INSTANCE)
        .a((i.c.h0.h_2<Integer, i.c.c0<? extends Boolean>>) this::isFeatureEnabled
        );
  }

  /**
   * Sends the launch instance id with the user's extras; the Boolean outcome comes from flagStore.
   */
  public final i.c.c0<Boolean> isFeatureEnabled(int launchInstanceId) {
    return ((BadgeSourceImpl) this.flagStore).sendPairingRequest(launchInstanceId, ((BadgeMessage)this.user).extras);
  }

  public final DeviceRecord loadConfig() {
    return this.configRepository.resolve(this.user);
  }
}
